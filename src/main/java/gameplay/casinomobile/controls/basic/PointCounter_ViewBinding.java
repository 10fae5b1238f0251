package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

/**
 * Fills the point field and throws if the view id is missing or of the wrong type.
 */
public class PointCounter_ViewBinding implements Unbinder {
  private PointCounter target;

  public PointCounter_ViewBinding(PointCounter target) {
    this(target, target);
  }

  public PointCounter_ViewBinding(PointCounter target, View source) {
    this.target = target;

    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
  }

  @Override
  public void unbind() {
    PointCounter target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point = null;
  }
}
