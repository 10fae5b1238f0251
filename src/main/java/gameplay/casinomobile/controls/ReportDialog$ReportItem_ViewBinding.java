/*
 * Fills a ReportItem's label and amount fields from its inflated children, and clears them again
 * on unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class ReportDialog$ReportItem_ViewBinding implements Unbinder {
  private ReportDialog.ReportItem target;

  public ReportDialog$ReportItem_ViewBinding(ReportDialog.ReportItem target) {
    // ReportItem is itself a View, so it serves as the root that its children are looked up in.
    this(target, target);
  }

  public ReportDialog$ReportItem_ViewBinding(ReportDialog.ReportItem target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // Throws if the view is missing or is not a DecimalField.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", DecimalField.class);
  }

  @Override
  public void unbind() {
    ReportDialog.ReportItem target = this.target;
    // Unbinding twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.amount = null;
  }
}
