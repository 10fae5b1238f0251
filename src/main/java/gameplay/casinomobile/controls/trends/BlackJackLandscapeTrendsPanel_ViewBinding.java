/*
 * Connects each view of a landscape blackjack trends panel to the matching panel field, and later
 * clears those fields. The one-argument constructor searches inside the panel's own view tree. The
 * two-argument constructor finds each id under the given root and casts it to the field's type.
 * Required lookups throw if the view is missing, while optional ones leave the field null. unbind
 * nulls every field and the stored target, so the panel no longer holds the views and a second
 * unbind fails.
 */
package gameplay.casinomobile.controls.trends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.BlackJackStatsCircle;
import gameplay.casinomobile.controls.stats.blackjack.BlackJackTrendPercent;
import gameplay.casinomobile.controls.textfields.TimeField;

public class BlackJackLandscapeTrendsPanel_ViewBinding implements Unbinder {
  /**
   * Panel whose fields are filled. It is set to null on unbind, and that null is how a repeated
   * unbind is detected.
   */
  private BlackJackLandscapeTrendsPanel target;

  @UiThread
  public BlackJackLandscapeTrendsPanel_ViewBinding(BlackJackLandscapeTrendsPanel target) {
    // The panel acts as its own view root, so every id must be found within the panel's inflated
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public BlackJackLandscapeTrendsPanel_ViewBinding(BlackJackLandscapeTrendsPanel target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent under source or the
    // view has a different type. The quoted text names the field in that error message.
    target.serverTime = Utils.findRequiredViewAsType(source, R.id.time_field, "field 'serverTime'", TimeField.class);
    target.panelHeader = Utils.findRequiredViewAsType(source, R.id.trends_panel_header, "field 'panelHeader'", LinearLayout.class);
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.panelTitle = Utils.findRequiredViewAsType(source, R.id.trends_panel_title, "field 'panelTitle'", TextView.class);
    target.toggleTrendIcon = Utils.findRequiredViewAsType(source, R.id.arrow_toggle_icon, "field 'toggleTrendIcon'", ImageView.class);
    // These three lookups are optional: if the layout lacks the id, the field stays null. Code in
    // the panel that uses togglePrevTrendIcon, trendStatus or trendStatIcon must handle null.
    target.togglePrevTrendIcon = Utils.findOptionalViewAsType(source, R.id.arrow_toggle_prev, "field 'togglePrevTrendIcon'", ImageView.class);
    target.trendStatus = Utils.findOptionalViewAsType(source, R.id.trend_status, "field 'trendStatus'", RecyclerView.class);
    target.trendStatIcon = Utils.findOptionalViewAsType(source, R.id.ic_trend_stat, "field 'trendStatIcon'", ImageView.class);
    target.statsCircle = Utils.findRequiredViewAsType(source, R.id.stat_circle, "field 'statsCircle'", BlackJackStatsCircle.class);
    // Each percentage bar is paired with a text view, one pair per outcome: blackjack, totals 21
    // down to 17, then bust.
    target.percentBJ = Utils.findRequiredViewAsType(source, R.id.percent_bj, "field 'percentBJ'", BlackJackTrendPercent.class);
    target.tvBJPercent = Utils.findRequiredViewAsType(source, R.id.tv_bj_percent, "field 'tvBJPercent'", TextView.class);
    target.percent21 = Utils.findRequiredViewAsType(source, R.id.percent_21, "field 'percent21'", BlackJackTrendPercent.class);
    target.tv21Percent = Utils.findRequiredViewAsType(source, R.id.tv_21_percent, "field 'tv21Percent'", TextView.class);
    target.percent20 = Utils.findRequiredViewAsType(source, R.id.percent_20, "field 'percent20'", BlackJackTrendPercent.class);
    target.tv20Percent = Utils.findRequiredViewAsType(source, R.id.tv_20_percent, "field 'tv20Percent'", TextView.class);
    target.percent19 = Utils.findRequiredViewAsType(source, R.id.percent_19, "field 'percent19'", BlackJackTrendPercent.class);
    target.tv19Percent = Utils.findRequiredViewAsType(source, R.id.tv_19_percent, "field 'tv19Percent'", TextView.class);
    target.percent18 = Utils.findRequiredViewAsType(source, R.id.percent_18, "field 'percent18'", BlackJackTrendPercent.class);
    target.tv18Percent = Utils.findRequiredViewAsType(source, R.id.tv_18_percent, "field 'tv18Percent'", TextView.class);
    target.percent17 = Utils.findRequiredViewAsType(source, R.id.percent_17, "field 'percent17'", BlackJackTrendPercent.class);
    target.tv17Percent = Utils.findRequiredViewAsType(source, R.id.tv_17_percent, "field 'tv17Percent'", TextView.class);
    target.percentBust = Utils.findRequiredViewAsType(source, R.id.percent_bust, "field 'percentBust'", BlackJackTrendPercent.class);
    target.tvBustPercent = Utils.findRequiredViewAsType(source, R.id.tv_bust_percent, "field 'tvBustPercent'", TextView.class);
    // The two containers are required as well, so a layout without trends_container or
    // layout_chart fails at bind time.
    target.trendsContainer = Utils.findRequiredViewAsType(source, R.id.trends_container, "field 'trendsContainer'", RelativeLayout.class);
    target.layoutChart = Utils.findRequiredViewAsType(source, R.id.layout_chart, "field 'layoutChart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackJackLandscapeTrendsPanel target = this.target;
    // A second unbind fails here instead of clearing an already released panel again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding itself keeps no
    // reference to the panel afterwards.
    this.target = null;

    // Every field set in the constructor is nulled here, the optional ones included, so the panel
    // holds no view references after unbind.
    target.serverTime = null;
    target.panelHeader = null;
    target.arrowIcon = null;
    target.panelTitle = null;
    target.toggleTrendIcon = null;
    target.togglePrevTrendIcon = null;
    target.trendStatus = null;
    target.trendStatIcon = null;
    target.statsCircle = null;
    target.percentBJ = null;
    target.tvBJPercent = null;
    target.percent21 = null;
    target.tv21Percent = null;
    target.percent20 = null;
    target.tv20Percent = null;
    target.percent19 = null;
    target.tv19Percent = null;
    target.percent18 = null;
    target.tv18Percent = null;
    target.percent17 = null;
    target.tv17Percent = null;
    target.percentBust = null;
    target.tvBustPercent = null;
    target.trendsContainer = null;
    target.layoutChart = null;
  }
}
