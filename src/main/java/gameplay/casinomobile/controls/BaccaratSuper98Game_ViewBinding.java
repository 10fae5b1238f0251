/*
 * Adds the Super98 bindings on top of the baccarat ones: logo and dice are required views, and the
 * logo container's debounced click calls onLogoClicked. unbind clears these fields and the
 * listener, then the baccarat bindings; a second call throws IllegalStateException.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class BaccaratSuper98Game_ViewBinding extends BaccaratGame_ViewBinding {
  private BaccaratSuper98Game target;

  private View view2131297026;

  public BaccaratSuper98Game_ViewBinding(BaccaratSuper98Game target) {
    this(target, target);
  }

  public BaccaratSuper98Game_ViewBinding(final BaccaratSuper98Game target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.super98_logo, "field 'logo'", ImageView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
    // Required, unlike the super6 views, so a layout without the logo container throws here.
    view = Utils.findRequiredView(source, R.id.logo_container, "method 'onLogoClicked'");
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogoClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaccaratSuper98Game target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.dice = null;

    // No null check is needed, because the constructor either set this view or threw.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;

    super.unbind();
  }
}
