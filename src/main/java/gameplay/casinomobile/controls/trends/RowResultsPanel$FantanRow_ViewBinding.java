/*
 * Binds a FantanRow's total label and fan image to the views found by id under the source view.
 * Unbind nulls both fields and forgets the target, so a later call fails.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$FantanRow_ViewBinding implements Unbinder {
  private RowResultsPanel.FantanRow target;

  public RowResultsPanel$FantanRow_ViewBinding(RowResultsPanel.FantanRow target) {
    this(target, target);
  }

  public RowResultsPanel$FantanRow_ViewBinding(RowResultsPanel.FantanRow target, View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    // Each lookup fails at construction if the inflated layout lacks the id or holds a different
    // view type.
    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", ImageView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.FantanRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.fan = null;
  }
}
