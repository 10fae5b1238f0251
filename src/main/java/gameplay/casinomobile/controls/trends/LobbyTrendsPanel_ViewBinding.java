/*
 * Binds LobbyTrendsPanel's trendsContainer and trendBoard fields to the HorizontalScrollView with
 * id trends_container and the LobbyTrendBoard with id trend_board under a source view, and nulls
 * both fields on unbind.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyTrendsPanel_ViewBinding implements Unbinder {
  private LobbyTrendsPanel target;

  public LobbyTrendsPanel_ViewBinding(LobbyTrendsPanel target) {
    this(target, target);
  }

  public LobbyTrendsPanel_ViewBinding(LobbyTrendsPanel target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class, so a layout lacking
    // either view fails at bind time.
    target.trendsContainer = Utils.findRequiredViewAsType(source, R.id.trends_container, "field 'trendsContainer'", HorizontalScrollView.class);
    target.trendBoard = Utils.findRequiredViewAsType(source, R.id.trend_board, "field 'trendBoard'", LobbyTrendBoard.class);
  }

  @Override
  public void unbind() {
    LobbyTrendsPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.trendsContainer = null;
    target.trendBoard = null;
  }
}
