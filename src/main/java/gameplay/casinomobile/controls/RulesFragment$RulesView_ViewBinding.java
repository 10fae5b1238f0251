/*
 * Binds RulesView's action bar and web view from its own hierarchy and nulls them on unbind;
 * calling unbind twice throws IllegalStateException.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;

public class RulesFragment$RulesView_ViewBinding implements Unbinder {
  private RulesFragment.RulesView target;

  /**
   * The rules view is itself the root searched for children.
   */
  public RulesFragment$RulesView_ViewBinding(RulesFragment.RulesView target) {
    this(target, target);
  }

  public RulesFragment$RulesView_ViewBinding(RulesFragment.RulesView target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionBar'", ActionBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    RulesFragment.RulesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.webView = null;
  }
}
