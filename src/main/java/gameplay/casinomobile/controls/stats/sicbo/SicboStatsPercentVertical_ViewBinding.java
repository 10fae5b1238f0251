/*
 * Binds SicboStatsPercentVertical's value, label and bar views by id from the source view; lookup
 * fails when a view is missing or of the wrong type. unbind nulls them once, and a second call
 * throws IllegalStateException.
 */
package gameplay.casinomobile.controls.stats.sicbo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.PercentVerticalView;

public class SicboStatsPercentVertical_ViewBinding implements Unbinder {
  private SicboStatsPercentVertical target;

  public SicboStatsPercentVertical_ViewBinding(SicboStatsPercentVertical target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  public SicboStatsPercentVertical_ViewBinding(SicboStatsPercentVertical target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.percentVertical = Utils.findRequiredViewAsType(source, R.id.percent_vertical, "field 'percentVertical'", PercentVerticalView.class);
  }

  @Override
  public void unbind() {
    SicboStatsPercentVertical target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvLabel = null;
    target.percentVertical = null;
  }
}
