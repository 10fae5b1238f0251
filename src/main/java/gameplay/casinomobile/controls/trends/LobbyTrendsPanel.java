/*
 * Shows a trend board inside a horizontal scroll container for a set of round results. show stores
 * the results and passes their value list, the trend type and a zero argument to
 * TrendsCalculator.evaluate, then draws the returned Trend on the board. The board gets a
 * reference back to this panel. refreshTrendLayout re-lays out the container and then scrolls it
 * to the right end or to the left end, depending on whether the board needs scrolling.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.RoundResults;

public class LobbyTrendsPanel extends Panel {

  @BindView(R.id.trends_container) public HorizontalScrollView trendsContainer;
  @BindView(R.id.trend_board) public LobbyTrendBoard trendBoard;

  private RoundResults results;
  /**
   * Trend type handed to the calculator; nothing in this class changes it from 1.
   */
  private int trendType = 1;
  private Trend currentTrend;

  public LobbyTrendsPanel(Context context, AttributeSet attrs) {
    super(context, attrs);

    LinearLayout.inflate(context, R.layout.view_lobby_trends, this);
    ButterKnife.bind(this);

    trendBoard.setLobbyTrendsPanel(this);
    // Static field, so it holds the application context rather than the screen's.
    TrendsCalculator.context = context.getApplicationContext();
  }

  @Override public void show(RoundResults results) {
    this.results = results;
    evaluateTrend();
  }

  @Override public void clear() {
    trendBoard.clear();
  }

  private void evaluateTrend() {
    // Without results there is nothing to evaluate, so the board keeps whatever it last showed.
    if(this.results != null) {
      this.currentTrend = TrendsCalculator.evaluate(trendType, 0, results.value);
      trendBoard.show(currentTrend);
    }
  }

  public void refreshTrendLayout() {
    trendsContainer.requestLayout();
    // Both branches scroll 100 ms later rather than at once, so the scroll follows the layout pass
    // requested just above.
    if(trendBoard.needsScroll()) {
      postDelayed(new Runnable() {
        @Override public void run() {
          trendsContainer.fullScroll(View.FOCUS_RIGHT);
        }
      }, 100);
    }else {
      postDelayed(new Runnable() {
        @Override public void run() {
          trendsContainer.fullScroll(View.FOCUS_LEFT);
        }
      }, 100);
    }
  }
}
