/*
 * Binds the web view and progress bar of a WebFragment.WebWindow from a source view and clears
 * them again. The one-argument constructor uses the window itself as the source. unbind may run
 * only once, because a second call finds target already null and throws.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class WebFragment$WebWindow_ViewBinding implements Unbinder {
  private WebFragment.WebWindow target;

  public WebFragment$WebWindow_ViewBinding(WebFragment.WebWindow target) {
    this(target, target);
  }

  public WebFragment$WebWindow_ViewBinding(WebFragment.WebWindow target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebFragment.WebWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progress_bar = null;
  }
}
