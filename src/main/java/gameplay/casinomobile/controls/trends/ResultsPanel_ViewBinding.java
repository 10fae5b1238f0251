/*
 * Binds ResultsPanel's serverTime and historiesList fields to the TimeField with id time_field and
 * the ResultsListView with id histories under a source view, and nulls both fields on unbind.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.controls.trends.results.ResultsListView;

public class ResultsPanel_ViewBinding implements Unbinder {
  private ResultsPanel target;

  public ResultsPanel_ViewBinding(ResultsPanel target) {
    this(target, target);
  }

  public ResultsPanel_ViewBinding(ResultsPanel target, View source) {
    this.target = target;

    target.serverTime = Utils.findRequiredViewAsType(source, R.id.time_field, "field 'serverTime'", TimeField.class);
    target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", ResultsListView.class);
  }

  @Override
  public void unbind() {
    ResultsPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target before the fields means any later unbind call throws instead of running
    // again.
    this.target = null;

    target.serverTime = null;
    target.historiesList = null;
  }
}
