/*
 * Panel that shows the good-road trend of a set of round results on a horizontally scrolling
 * board. show stores the results and computes the highlighted main route with TrendsCalculator,
 * then hands it to the board. After each draw the board calls refreshTrendLayout. That method
 * scrolls to the right end when the trend overflows the visible columns, and to the left end
 * otherwise.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.RoundResults;

public class GoodRoadTrendsPanel extends Panel {
  @BindView(R.id.trends_container) public HorizontalScrollView trendsContainer;
  @BindView(R.id.trend_board) public GoodRoadTrendBoard trendBoard;

  private Trend currentTrend;
  private RoundResults results;

  public GoodRoadTrendsPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    LinearLayout.inflate(context, R.layout.view_good_road_trends, this);
    ButterKnife.bind(this);
    // This back link lets the board's drawBoard call refreshTrendLayout.
    trendBoard.setGoodRoadTrendsPanel(this);

    // Static field, so it holds the application context rather than the screen's.
    TrendsCalculator.context = context.getApplicationContext();
  }

  @Override
  public void show(RoundResults results) {
    this.results = results;
    evaluateTrend();
  }

  @Override
  public void clear() {
    trendBoard.clear();
  }

  private void evaluateTrend() {
    // With null results nothing is computed, and the board keeps what it showed before.
    if (results != null) {
      currentTrend = TrendsCalculator.mainRouteHighLight(results.value, 0);
      trendBoard.show(currentTrend);
    }
  }

  public void refreshTrendLayout() {
    trendsContainer.requestLayout();
    if (trendBoard.needsScroll()) {
      // The scroll is delayed 100 ms so that it comes after the layout just requested.
      postDelayed(new Runnable() {
        @Override
        public void run() {
          trendsContainer.fullScroll(ScrollView.FOCUS_RIGHT);
        }
      }, 100);
    } else {
      postDelayed(new Runnable() {
        @Override
        public void run() {
          trendsContainer.fullScroll(ScrollView.FOCUS_LEFT);
        }
      }, 100);
    }
  }
}
