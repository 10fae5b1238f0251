/*
 * Connects TrendsPanel's annotated fields to views found by id under a source view, and routes
 * taps on the stat icon to onTrendStatIconClick. unbind() undoes this by clearing the same fields
 * and detaching that listener. Required views throw when absent; optional ones may end up null.
 */
package gameplay.casinomobile.controls.trends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;

public class TrendsPanel_ViewBinding implements Unbinder {
  private TrendsPanel target;

  private View trendStatIconView;

  @UiThread
  public TrendsPanel_ViewBinding(TrendsPanel target) {
    // The panel is also the root view searched for its children.
    this(target, target);
  }

  @UiThread
  public TrendsPanel_ViewBinding(final TrendsPanel target, View source) {
    this.target = target;

    View view;
    target.serverTime = Utils.findRequiredViewAsType(source, R.id.time_field, "field 'serverTime'", TimeField.class);
    target.panelHeader = Utils.findRequiredViewAsType(source, R.id.trends_panel_header, "field 'panelHeader'", LinearLayout.class);
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.panelTitle = Utils.findRequiredViewAsType(source, R.id.trends_panel_title, "field 'panelTitle'", TextView.class);
    target.toggleTrendIcon = Utils.findRequiredViewAsType(source, R.id.arrow_toggle_icon, "field 'toggleTrendIcon'", ImageView.class);
    target.trendsContainer = Utils.findRequiredViewAsType(source, R.id.trends_container, "field 'trendsContainer'", HorizontalScrollView.class);
    target.trendBoard = Utils.findRequiredViewAsType(source, R.id.trend_board, "field 'trendBoard'", TrendBoard.class);
    target.expandTrendIcon = Utils.findRequiredViewAsType(source, R.id.arrow_expand, "field 'expandTrendIcon'", ImageView.class);
    // These lookups accept a missing view and leave the field null, which is why the panel checks
    // these fields for null before use.
    target.togglePrevTrendIcon = Utils.findOptionalViewAsType(source, R.id.arrow_toggle_prev, "field 'togglePrevTrendIcon'", ImageView.class);
    target.trendStatus = Utils.findOptionalViewAsType(source, R.id.trend_status, "field 'trendStatus'", RecyclerView.class);
    // The click listener is only attached when the icon exists, and the view is kept so unbind can
    // detach it.
    view = source.findViewById(R.id.ic_trend_stat);
    target.trendStatIcon = Utils.castView(view, R.id.ic_trend_stat, "field 'trendStatIcon'", ImageView.class);
    if (view != null) {
      trendStatIconView = view;
      // The debouncing listener drops a tap that arrives while another click is still being
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTrendStatIconClick(v);
        }
      });
    }
    target.trendSub = Utils.findRequiredViewAsType(source, R.id.trend_sub, "field 'trendSub'", RecyclerView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsPanel target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serverTime = null;
    target.panelHeader = null;
    target.arrowIcon = null;
    target.panelTitle = null;
    target.toggleTrendIcon = null;
    target.trendsContainer = null;
    target.trendBoard = null;
    target.expandTrendIcon = null;
    target.togglePrevTrendIcon = null;
    target.trendStatus = null;
    target.trendStatIcon = null;
    target.trendSub = null;
    target.tvKind = null;

    // Detaching the listener means the icon no longer calls back into a panel whose fields are now
    // null.
    if (trendStatIconView != null) {
      trendStatIconView.setOnClickListener(null);
      trendStatIconView = null;
    }
  }
}
