/*
 * Finds the views of one lobby table card by resource id, stores them in an ItemHolder's fields,
 * and clears those fields again on unbind. The constructor runs on the UI thread, with the
 * inflated card view as source, and each binding can be unbound only once.
 */
package gameplay.casinomobile.controls.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.LobbyCountdown;
import gameplay.casinomobile.controls.trends.LobbyRowResultsPanel;
import gameplay.casinomobile.controls.trends.LobbyTrendCount;
import gameplay.casinomobile.controls.trends.LobbyTrendsPanel;

public class LobbyCoverflow$LobbyAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LobbyCoverflow.LobbyAdapter.ItemHolder target;

  @UiThread
  public LobbyCoverflow$LobbyAdapter$ItemHolder_ViewBinding(LobbyCoverflow.LobbyAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Required lookups make Butter Knife fail with an exception naming the field when the id is
    // missing from the layout or the view has another type, so every card layout used with
    // ItemHolder must contain these eleven views.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
    target.turbo_icon = Utils.findRequiredViewAsType(source, R.id.turbo, "field 'turbo_icon'", ImageView.class);
    target.isqueeze_icon = Utils.findRequiredViewAsType(source, R.id.isqueeze, "field 'isqueeze_icon'", ImageView.class);
    target.luckybaccarat_icon = Utils.findRequiredViewAsType(source, R.id.luckybaccarat, "field 'luckybaccarat_icon'", ImageView.class);
    target.icon_new = Utils.findRequiredViewAsType(source, R.id.icon_new, "field 'icon_new'", ImageView.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", LobbyCountdown.class);
    target.trendCount = Utils.findRequiredViewAsType(source, R.id.trend_count, "field 'trendCount'", LobbyTrendCount.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.iconLiveHost = Utils.findRequiredViewAsType(source, R.id.icon_live_host_online, "field 'iconLiveHost'", ImageView.class);
    // The two panels are optional, so a layout without one leaves that field null, and
    // ItemHolder.update checks both for null before using them.
    target.trendsPanel = Utils.findOptionalViewAsType(source, R.id.trends_panel, "field 'trendsPanel'", LobbyTrendsPanel.class);
    target.resultsPanel = Utils.findOptionalViewAsType(source, R.id.result_panel, "field 'resultsPanel'", LobbyRowResultsPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LobbyCoverflow.LobbyAdapter.ItemHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the rest of the method works from
    // the local copy and this binding keeps no link to the holder.
    this.target = null;

    target.container = null;
    target.title = null;
    target.photograph = null;
    target.turbo_icon = null;
    target.isqueeze_icon = null;
    target.luckybaccarat_icon = null;
    target.icon_new = null;
    target.countdown = null;
    target.trendCount = null;
    target.gameIcon = null;
    target.iconLiveHost = null;
    target.trendsPanel = null;
    target.resultsPanel = null;
  }
}
