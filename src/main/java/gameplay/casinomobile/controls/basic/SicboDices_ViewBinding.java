/*
 * Assigns SicboDices' four bound fields from a source view by resource id, and nulls the same four
 * on unbind. The one-argument constructor binds against the target view itself.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SicboDices_ViewBinding implements Unbinder {
  private SicboDices target;

  public SicboDices_ViewBinding(SicboDices target) {
    this(target, target);
  }

  public SicboDices_ViewBinding(SicboDices target, View source) {
    this.target = target;

    // A lookup fails with an error naming the quoted field when the id is missing or the view has
    // another type.
    target.totalPoint = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'totalPoint'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ImageView.class);
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", TextView.class);
  }

  @Override
  public void unbind() {
    SicboDices target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the guard above and
    // throws.
    this.target = null;

    target.totalPoint = null;
    target.container = null;
    target.progressBar = null;
    target.progressBarText = null;
  }
}
