/*
 * Binds the txt_limit TextView of a limit row holder to its field and releases it on unbind.
 * Unbinding twice throws.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadLimitAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GoodRoadLimitAdapter.ItemHolder target;

  public GoodRoadLimitAdapter$ItemHolder_ViewBinding(GoodRoadLimitAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the row layout has no txt_limit view.
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodRoadLimitAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLimit = null;
  }
}
