/*
 * Fills a BlackJackRow's totalLabel field with its total_label TextView and clears it again on
 * unbind. The one-argument constructor searches the row itself, since the row is a view.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$BlackJackRow_ViewBinding implements Unbinder {
  private RowResultsPanel.BlackJackRow target;

  public RowResultsPanel$BlackJackRow_ViewBinding(RowResultsPanel.BlackJackRow target) {
    this(target, target);
  }

  public RowResultsPanel$BlackJackRow_ViewBinding(RowResultsPanel.BlackJackRow target,
      View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.BlackJackRow target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
  }
}
