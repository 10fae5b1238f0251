/*
 * Extends the squeeze game binding with the logo and dice image views of the Super 98 layout. It
 * binds the parent fields first and then its own. On unbind it clears its own fields before the
 * parent's. Missing views fail at binding time.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SqueezeBaccaratSuper98Game_ViewBinding extends SqueezeBaccaratGame_ViewBinding {
  private SqueezeBaccaratSuper98Game target;

  public SqueezeBaccaratSuper98Game_ViewBinding(SqueezeBaccaratSuper98Game target) {
    this(target, target);
  }

  public SqueezeBaccaratSuper98Game_ViewBinding(SqueezeBaccaratSuper98Game target, View source) {
    super(target, source);

    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.super98_logo, "field 'logo'", ImageView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
  }

  @Override
  public void unbind() {
    SqueezeBaccaratSuper98Game target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.dice = null;

    super.unbind();
  }
}
