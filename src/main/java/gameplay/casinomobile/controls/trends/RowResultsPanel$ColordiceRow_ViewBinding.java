/*
 * Looks up a ColordiceRow's total label and three dice images by id and stores them in the row's
 * fields. On unbind it nulls all four, so the row holds no view references afterwards.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$ColordiceRow_ViewBinding implements Unbinder {
  private RowResultsPanel.ColordiceRow target;

  public RowResultsPanel$ColordiceRow_ViewBinding(RowResultsPanel.ColordiceRow target) {
    // The row is itself a LinearLayout, so it is both the target and the view tree that is
    // searched.
    this(target, target);
  }

  public RowResultsPanel$ColordiceRow_ViewBinding(RowResultsPanel.ColordiceRow target,
      View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.ColordiceRow target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
