/*
 * Connects a FishPrawnCrabRow to the total label and three dice images of its inflated layout, and
 * clears those fields again in unbind().
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$FishPrawnCrabRow_ViewBinding implements Unbinder {
  private ResultsListView.FishPrawnCrabRow target;

  public ResultsListView$FishPrawnCrabRow_ViewBinding(ResultsListView.FishPrawnCrabRow target) {
    // The one-argument form searches the row's own children, so it is meant to be called after
    // inflation.
    this(target, target);
  }

  public ResultsListView$FishPrawnCrabRow_ViewBinding(ResultsListView.FishPrawnCrabRow target,
      View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.FishPrawnCrabRow target = this.target;
    // A binding can be released only once; a second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
