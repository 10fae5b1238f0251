/*
 * Resolves a SicboRow's total label and three dice ImageViews from its inflated layout and assigns
 * them to the row's package-visible fields, so the row's constructor can set text and images.
 * Unbind nulls them along with the stored target.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$SicboRow_ViewBinding implements Unbinder {
  private RowResultsPanel.SicboRow target;

  public RowResultsPanel$SicboRow_ViewBinding(RowResultsPanel.SicboRow target) {
    this(target, target);
  }

  public RowResultsPanel$SicboRow_ViewBinding(RowResultsPanel.SicboRow target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing id stops binding with an exception.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.SicboRow target = this.target;
    // Calling unbind again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
