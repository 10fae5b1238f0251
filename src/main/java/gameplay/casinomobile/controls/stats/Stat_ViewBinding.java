/*
 * Binds Stat's views by id, either from the Stat itself or from a given source view, and nulls
 * them on unbind. parent, trendsPanel and trendStatus are required, so a missing one fails at
 * construction. layoutTab is optional and stays null when the layout lacks it, so code using it
 * must check for null. A second unbind throws because the target has already been cleared.
 */
package gameplay.casinomobile.controls.stats;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.TrendsPanel;

public class Stat_ViewBinding implements Unbinder {
  private Stat target;

  public Stat_ViewBinding(Stat target) {
    this(target, target);
  }

  public Stat_ViewBinding(Stat target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.trendsPanel = Utils.findRequiredViewAsType(source, R.id.trends_panel, "field 'trendsPanel'", TrendsPanel.class);
    target.trendStatus = Utils.findRequiredViewAsType(source, R.id.trend_count, "field 'trendStatus'", RecyclerView.class);
    target.layoutTab = Utils.findOptionalViewAsType(source, R.id.layout_tab, "field 'layoutTab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Stat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.trendsPanel = null;
    target.trendStatus = null;
    target.layoutTab = null;
  }
}
