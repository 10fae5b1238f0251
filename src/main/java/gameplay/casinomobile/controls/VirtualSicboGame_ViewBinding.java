/*
 * Binds the virtual dice view from the layout to VirtualSicboGame.virtualDices after the parent
 * binding has set the inherited views. unbind clears that field before the parent clears its own,
 * and findRequiredViewAsType throws if the view is missing or of the wrong type.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.VirtualSicboDices;

public class VirtualSicboGame_ViewBinding extends SicboGame_ViewBinding {
  private VirtualSicboGame target;

  public VirtualSicboGame_ViewBinding(VirtualSicboGame target) {
    this(target, target);
  }

  public VirtualSicboGame_ViewBinding(VirtualSicboGame target, View source) {
    super(target, source);

    this.target = target;

    target.virtualDices = Utils.findRequiredViewAsType(source, R.id.virtual_dices, "field 'virtualDices'", VirtualSicboDices.class);
  }

  @Override
  public void unbind() {
    VirtualSicboGame target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.virtualDices = null;

    super.unbind();
  }
}
