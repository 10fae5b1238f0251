/*
 * ButterKnife binding for FrameActivity that looks up nine views under a source view and writes
 * each into the matching activity field. Each lookup fails at once if the view is absent or has
 * the wrong type. The source is the window's decor view unless another view is given. unbind nulls
 * all nine fields and clears the stored target, so it can run only once.
 */
package gameplay.casinomobile.navigation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.bottomNavigationView.BottomNavigationViewEx;

public class FrameActivity_ViewBinding implements Unbinder {
  private FrameActivity target;

  public FrameActivity_ViewBinding(FrameActivity target) {
    // The decor view spans the whole window, so every view in the activity's layout, the toolbar
    // included, can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public FrameActivity_ViewBinding(FrameActivity target, View source) {
    this.target = target;

    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'arrowImage'", ImageView.class);
    target.glowImage = Utils.findRequiredViewAsType(source, R.id.img_glow, "field 'glowImage'", ImageView.class);
    target.dimLayout = Utils.findRequiredViewAsType(source, R.id.layout_dim, "field 'dimLayout'", FrameLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'menuLayout'", RelativeLayout.class);
    // The toolbar id is read from gameplay.casinomobile.euwin.R, not from the R class imported for
    // the other eight fields.
    target.toolbar = Utils.findRequiredViewAsType(source, gameplay.casinomobile.euwin.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
    target.mainLogo = Utils.findRequiredViewAsType(source, R.id.mainLogo, "field 'mainLogo'", ImageView.class);
    target.bottomNavigationViewEx = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationViewEx'", BottomNavigationViewEx.class);
  }

  @Override
  public void unbind() {
    FrameActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowImage = null;
    target.glowImage = null;
    target.dimLayout = null;
    target.menuLayout = null;
    target.toolbar = null;
    target.progressBar = null;
    target.mainTitle = null;
    target.mainLogo = null;
    target.bottomNavigationViewEx = null;
  }
}
