/*
 * ButterKnife binding for IconAmount. It finds the icon and the DecimalField amount by id and
 * fails if either is absent or mistyped; unbind releases both.
 */
package gameplay.casinomobile.controls.textfields;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class IconAmount_ViewBinding implements Unbinder {
  private IconAmount target;

  public IconAmount_ViewBinding(IconAmount target) {
    this(target, target);
  }

  public IconAmount_ViewBinding(IconAmount target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", DecimalField.class);
  }

  /**
   * Clears target first, so a second unbind throws. Both view fields become null, so IconAmount
   * must not touch them afterwards.
   */
  @Override
  public void unbind() {
    IconAmount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.amount = null;
  }
}
