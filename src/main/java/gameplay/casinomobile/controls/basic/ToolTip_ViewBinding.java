/*
 * Binds and unbinds the label field of a ToolTip. The one-argument constructor searches the
 * tooltip itself. Lookup fails if the view is missing or is not a TextView. A second unbind call
 * throws.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ToolTip_ViewBinding implements Unbinder {
  private ToolTip target;

  public ToolTip_ViewBinding(ToolTip target) {
    this(target, target);
  }

  public ToolTip_ViewBinding(ToolTip target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
