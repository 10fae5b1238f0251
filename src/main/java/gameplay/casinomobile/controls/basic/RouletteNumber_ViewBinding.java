/*
 * Connects a RouletteNumber's five view fields to children of a source view by resource id, and
 * clears them again on unbind. The one-argument constructor binds against the target view itself,
 * so the target must already hold the inflated children. unbind may run only once; the second call
 * finds target null and throws.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RouletteNumber_ViewBinding implements Unbinder {
  private RouletteNumber target;

  public RouletteNumber_ViewBinding(RouletteNumber target) {
    this(target, target);
  }

  public RouletteNumber_ViewBinding(RouletteNumber target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // source or the view there is of another type, so the layout must contain all five ids.
    target.totalPoint = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'totalPoint'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.viewHolder = Utils.findRequiredViewAsType(source, R.id.number_place, "field 'viewHolder'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ImageView.class);
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", TextView.class);
  }

  @Override
  public void unbind() {
    RouletteNumber target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPoint = null;
    target.container = null;
    target.viewHolder = null;
    target.progressBar = null;
    target.progressBarText = null;
  }
}
