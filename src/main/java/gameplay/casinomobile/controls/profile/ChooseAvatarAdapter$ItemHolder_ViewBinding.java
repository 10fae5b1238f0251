/*
 * Binds the avatar ImageView of one avatar grid cell from its item view and clears that reference
 * again on unbind, and a binding can be unbound only once.
 */
package gameplay.casinomobile.controls.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ChooseAvatarAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ChooseAvatarAdapter.ItemHolder target;

  public ChooseAvatarAdapter$ItemHolder_ViewBinding(ChooseAvatarAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.image, "field 'avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseAvatarAdapter.ItemHolder target = this.target;
    // A second unbind throws here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
  }
}
