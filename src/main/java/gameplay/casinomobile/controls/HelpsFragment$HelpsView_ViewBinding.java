/*
 * Wires the eight view fields of HelpsFragment.HelpsView to the children with matching ids in a
 * source view, and clears them again on unbind. The single-argument constructor uses the target
 * itself as the source, so the lookup searches the HelpsView's own inflated layout. unbind works
 * once: a second call finds target null and throws.
 */
package gameplay.casinomobile.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;

public class HelpsFragment$HelpsView_ViewBinding implements Unbinder {
  private HelpsFragment.HelpsView target;

  @UiThread
  public HelpsFragment$HelpsView_ViewBinding(HelpsFragment.HelpsView target) {
    this(target, target);
  }

  @UiThread
  public HelpsFragment$HelpsView_ViewBinding(HelpsFragment.HelpsView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception if the id is absent or the view is of
    // another class; the quoted field name goes into that error message.
    target.page1 = Utils.findRequiredViewAsType(source, R.id.page1, "field 'page1'", RelativeLayout.class);
    target.page2 = Utils.findRequiredViewAsType(source, R.id.page2, "field 'page2'", RelativeLayout.class);
    target.swipeMenu = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipeMenu'", RelativeLayout.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'nextButton'", ImageButton.class);
    target.swipeDownMenu = Utils.findRequiredViewAsType(source, R.id.swipe_down, "field 'swipeDownMenu'", RelativeLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionBar'", ActionBar.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'closeButton'", ImageButton.class);
    target.doNotShowCheckBox = Utils.findRequiredViewAsType(source, R.id.doNotShowCheckBox, "field 'doNotShowCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpsFragment.HelpsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent, so a repeated unbind is caught by the
    // check above.
    this.target = null;

    // Nulling each field drops the references the HelpsView holds to its child views.
    target.page1 = null;
    target.page2 = null;
    target.swipeMenu = null;
    target.nextButton = null;
    target.swipeDownMenu = null;
    target.actionBar = null;
    target.closeButton = null;
    target.doNotShowCheckBox = null;
  }
}
