/*
 * Binds one lottery row holder's image, name, definition and button container to the views with
 * those ids in the inflated row, and clears them again on unbind. ButterKnife's required lookup
 * throws if an id is missing or its view has another type.
 */
package gameplay.casinomobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LotteryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LotteryAdapter.ItemHolder target;

  public LotteryAdapter$ItemHolder_ViewBinding(LotteryAdapter.ItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.definition = Utils.findRequiredViewAsType(source, R.id.definition, "field 'definition'", TextView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LotteryAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above, so the fields are
    // nulled only once.
    this.target = null;

    target.image = null;
    target.name = null;
    target.definition = null;
    target.buttonContainer = null;
  }
}
