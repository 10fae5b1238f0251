/*
 * Binds a RouletteRow's round label and its red, black and green number labels by id, and releases
 * all four in unbind().
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$RouletteRow_ViewBinding implements Unbinder {
  private ResultsListView.RouletteRow target;

  public ResultsListView$RouletteRow_ViewBinding(ResultsListView.RouletteRow target) {
    this(target, target);
  }

  public ResultsListView$RouletteRow_ViewBinding(ResultsListView.RouletteRow target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup fail with an exception, so a
    // layout lacking any of the four labels cannot be bound.
    target.roundLabel = Utils.findRequiredViewAsType(source, R.id.round_label, "field 'roundLabel'", TextView.class);
    target.redLabel = Utils.findRequiredViewAsType(source, R.id.red_label, "field 'redLabel'", TextView.class);
    target.blackLabel = Utils.findRequiredViewAsType(source, R.id.black_label, "field 'blackLabel'", TextView.class);
    target.greenLabel = Utils.findRequiredViewAsType(source, R.id.green_label, "field 'greenLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.RouletteRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind() into the IllegalStateException above rather
    // than a silent no-op.
    this.target = null;

    target.roundLabel = null;
    target.redLabel = null;
    target.blackLabel = null;
    target.greenLabel = null;
  }
}
