/*
 * Copies the six child views of an ActionBar into its public fields, and unbind clears them again.
 * The one-argument constructor searches the bar itself. Each lookup throws if the id is missing or
 * the view has another type.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ActionBar_ViewBinding implements Unbinder {
  private ActionBar target;

  public ActionBar_ViewBinding(ActionBar target) {
    this(target, target);
  }

  public ActionBar_ViewBinding(ActionBar target, View source) {
    this.target = target;

    target.menuButton = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'menuButton'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'closeButton'", ImageButton.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'refreshButton'", ImageButton.class);
    target.hideButton = Utils.findRequiredViewAsType(source, R.id.btn_hide, "field 'hideButton'", ImageButton.class);
    target.homeButton = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'homeButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ActionBar target = this.target;
    // The target is cleared on the first unbind, so calling unbind a second time throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuButton = null;
    target.title = null;
    target.closeButton = null;
    target.refreshButton = null;
    target.hideButton = null;
    target.homeButton = null;
  }
}
