/*
 * Fills SuperHiloPanel's thirteen bound fields from a source view by resource id: the card
 * container, three bars, their three backgrounds and six count labels. unbind nulls all thirteen.
 * The one-argument constructor uses the panel as its own source. A second unbind throws
 * IllegalStateException, because the first call clears target.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SuperHiloPanel_ViewBinding implements Unbinder {
  private SuperHiloPanel target;

  public SuperHiloPanel_ViewBinding(SuperHiloPanel target) {
    this(target, target);
  }

  public SuperHiloPanel_ViewBinding(SuperHiloPanel target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has another type, so whichever layout the panel inflates must contain all thirteen ids.
    target.container_card = Utils.findRequiredViewAsType(source, R.id.container_card, "field 'container_card'", RelativeLayout.class);
    // Field names differ from the ids: the high bar is bar_blue, the low bar is bar_red and the
    // tie bar is bar_green. The matching _off views are backgrounds, and their size sets each
    // bar's scale.
    target.barHi = Utils.findRequiredViewAsType(source, R.id.bar_blue, "field 'barHi'", ImageView.class);
    target.barLo = Utils.findRequiredViewAsType(source, R.id.bar_red, "field 'barLo'", ImageView.class);
    target.barTie = Utils.findRequiredViewAsType(source, R.id.bar_green, "field 'barTie'", ImageView.class);
    target.barHiBg = Utils.findRequiredViewAsType(source, R.id.bar_blue_off, "field 'barHiBg'", ImageView.class);
    target.barLoBg = Utils.findRequiredViewAsType(source, R.id.bar_red_off, "field 'barLoBg'", ImageView.class);
    target.barTieBg = Utils.findRequiredViewAsType(source, R.id.bar_green_off, "field 'barTieBg'", ImageView.class);
    target.textTotalHi = Utils.findRequiredViewAsType(source, R.id.total_hi, "field 'textTotalHi'", TextView.class);
    target.textTotalHiRemain = Utils.findRequiredViewAsType(source, R.id.total_hi_remain, "field 'textTotalHiRemain'", TextView.class);
    target.textTotalLo = Utils.findRequiredViewAsType(source, R.id.total_lo, "field 'textTotalLo'", TextView.class);
    target.textTotalLoRemain = Utils.findRequiredViewAsType(source, R.id.total_lo_remain, "field 'textTotalLoRemain'", TextView.class);
    target.textTotalTie = Utils.findRequiredViewAsType(source, R.id.total_tie, "field 'textTotalTie'", TextView.class);
    target.textTotalTieRemain = Utils.findRequiredViewAsType(source, R.id.total_tie_remain, "field 'textTotalTieRemain'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after this.target is set to null.
    SuperHiloPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_card = null;
    target.barHi = null;
    target.barLo = null;
    target.barTie = null;
    target.barHiBg = null;
    target.barLoBg = null;
    target.barTieBg = null;
    target.textTotalHi = null;
    target.textTotalHiRemain = null;
    target.textTotalLo = null;
    target.textTotalLoRemain = null;
    target.textTotalTie = null;
    target.textTotalTieRemain = null;
  }
}
