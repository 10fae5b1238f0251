/*
 * Binds the panel's container, total label and total text views from its own layout, and unbind
 * nulls them again so the panel no longer holds them.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class FantanPanel_ViewBinding implements Unbinder {
  private FantanPanel target;

  public FantanPanel_ViewBinding(FantanPanel target) {
    // The panel is both the target and the view tree the ids are looked up in.
    this(target, target);
  }

  public FantanPanel_ViewBinding(FantanPanel target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.total_label = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'total_label'", TextView.class);
    target.total_txt = Utils.findRequiredViewAsType(source, R.id.total, "field 'total_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    FantanPanel target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.total_label = null;
    target.total_txt = null;
  }
}
