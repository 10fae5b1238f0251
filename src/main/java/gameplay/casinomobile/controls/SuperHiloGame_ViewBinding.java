/*
 * Binds SuperHiloGame's four pool views from a source view after the base dice bindings, and
 * clears them again in unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;

public class SuperHiloGame_ViewBinding extends GameWithDice_ViewBinding {
  private SuperHiloGame target;

  public SuperHiloGame_ViewBinding(SuperHiloGame target) {
    this(target, target);
  }

  public SuperHiloGame_ViewBinding(SuperHiloGame target, View source) {
    super(target, source);

    this.target = target;

    // An optional lookup leaves the field null when the layout lacks the id, which is why
    // SuperHiloGame.updatePool checks these fields for null.
    target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
    target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
    target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperHiloGame target = this.target;
    // A second unbind throws; the target is cleared before its fields, and the base bindings are
    // released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerPoolMeter = null;
    target.bankerPoolMeter = null;
    target.playerPoolAmount = null;
    target.bankerPoolAmount = null;

    super.unbind();
  }
}
