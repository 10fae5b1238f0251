/*
 * Binds the single TextView in which a RouletteRow shows its result, and releases it on unbind.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$RouletteRow_ViewBinding implements Unbinder {
  private RowResultsPanel.RouletteRow target;

  public RowResultsPanel$RouletteRow_ViewBinding(RowResultsPanel.RouletteRow target) {
    this(target, target);
  }

  /**
   * source is the view whose subtree holds total_label; the one-argument form uses the row itself.
   */
  public RowResultsPanel$RouletteRow_ViewBinding(RowResultsPanel.RouletteRow target, View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.RouletteRow target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
  }
}
