/*
 * Binds GameWithDice's container, placeholders and desk after the base Game views are bound. On
 * unbind it clears them before the base fields. Missing required views fail at bind time; only
 * videoPlaceholder may be absent and left null.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GameWithDice_ViewBinding extends Game_ViewBinding {
  private GameWithDice target;

  public GameWithDice_ViewBinding(GameWithDice target) {
    this(target, target);
  }

  public GameWithDice_ViewBinding(GameWithDice target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.videoPlaceholder = Utils.findOptionalViewAsType(source, R.id.video_placeholder, "field 'videoPlaceholder'", Space.class);
    target.betareaPlaceholder = Utils.findRequiredViewAsType(source, R.id.betarea_placeholder, "field 'betareaPlaceholder'", Space.class);
    target.desk = Utils.findRequiredViewAsType(source, R.id.virtual_panel, "field 'desk'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameWithDice target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.videoPlaceholder = null;
    target.betareaPlaceholder = null;
    target.desk = null;

    super.unbind();
  }
}
