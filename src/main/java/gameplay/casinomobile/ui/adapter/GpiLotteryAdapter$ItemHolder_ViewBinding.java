/*
 * Fills a lottery row holder's image, name, description and button-container fields from its
 * inflated row view, and clears them again on unbind. A second unbind throws because the target is
 * already null.
 */
package gameplay.casinomobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GpiLotteryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GpiLotteryAdapter.ItemHolder target;

  public GpiLotteryAdapter$ItemHolder_ViewBinding(GpiLotteryAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view with that ID is missing or has another type, so both row
    // layouts used by GpiLotteryAdapter must contain all four views.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.definition = Utils.findRequiredViewAsType(source, R.id.definition, "field 'definition'", TextView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GpiLotteryAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.definition = null;
    target.buttonContainer = null;
  }
}
