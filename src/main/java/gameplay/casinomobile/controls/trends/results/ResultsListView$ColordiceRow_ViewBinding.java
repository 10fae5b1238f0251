/*
 * Connects a ColordiceRow to its child views. The constructor looks up the total label and the
 * three dice images by id and stores them in the row's fields, and unbind() releases them again.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$ColordiceRow_ViewBinding implements Unbinder {
  private ResultsListView.ColordiceRow target;

  public ResultsListView$ColordiceRow_ViewBinding(ResultsListView.ColordiceRow target) {
    // Uses the row itself as the view tree to search, so the row's layout must already be inflated
    // when this runs.
    this(target, target);
  }

  public ResultsListView$ColordiceRow_ViewBinding(ResultsListView.ColordiceRow target, View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.ColordiceRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any second unbind() call hits the check above and
    // throws.
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
