/*
 * Connects ReportDialog's search button and the two date fields to views in the dialog layout, and
 * clears them on unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DateField;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  /**
   * All three views are required. A missing view, or one of the wrong type, makes the lookup
   * throw.
   */
  public ReportDialog_ViewBinding(ReportDialog target, View source) {
    this.target = target;

    target.searchButton = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchButton'", ImageButton.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", DateField.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", DateField.class);
  }

  @Override
  public void unbind() {
    ReportDialog target = this.target;
    // Unbinding twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchButton = null;
    target.startDate = null;
    target.endDate = null;
  }
}
