/*
 * Connects the scroll container and trend board of a good-road trends panel to its fields and
 * clears them on unbind. Both lookups are required, so a layout missing either id makes
 * construction throw IllegalStateException. The target is nulled on unbind, so a second unbind
 * throws too.
 */
package gameplay.casinomobile.controls.trends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadTrendsPanel_ViewBinding implements Unbinder {
  private GoodRoadTrendsPanel target;

  @UiThread
  public GoodRoadTrendsPanel_ViewBinding(GoodRoadTrendsPanel target) {
    // The panel acts as its own view root, so both ids are searched within its inflated layout.
    this(target, target);
  }

  @UiThread
  public GoodRoadTrendsPanel_ViewBinding(GoodRoadTrendsPanel target, View source) {
    this.target = target;

    target.trendsContainer = Utils.findRequiredViewAsType(source, R.id.trends_container, "field 'trendsContainer'", HorizontalScrollView.class);
    target.trendBoard = Utils.findRequiredViewAsType(source, R.id.trend_board, "field 'trendBoard'", GoodRoadTrendBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodRoadTrendsPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendsContainer = null;
    target.trendBoard = null;
  }
}
