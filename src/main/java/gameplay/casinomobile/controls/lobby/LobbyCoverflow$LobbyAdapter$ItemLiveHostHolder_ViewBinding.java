/*
 * Finds the eight views of a live-host lobby card by resource id, stores them in an
 * ItemLiveHostHolder, and nulls them on unbind. All eight lookups are required, so the live-host
 * card layout must hold every id with the matching view type.
 */
package gameplay.casinomobile.controls.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.LobbyCountdown;

public class LobbyCoverflow$LobbyAdapter$ItemLiveHostHolder_ViewBinding implements Unbinder {
  private LobbyCoverflow.LobbyAdapter.ItemLiveHostHolder target;

  @UiThread
  public LobbyCoverflow$LobbyAdapter$ItemLiveHostHolder_ViewBinding(
      LobbyCoverflow.LobbyAdapter.ItemLiveHostHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its view is missing or has the wrong
    // type, so a broken layout shows up when the holder is created rather than later, when a card
    // is bound.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ConstraintLayout.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", LobbyCountdown.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.hostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostName'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LobbyCoverflow.LobbyAdapter.ItemLiveHostHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target before it released the views,
    // and a cleared binding can't be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title = null;
    target.photograph = null;
    target.cover = null;
    target.countdown = null;
    target.gameIcon = null;
    target.hostName = null;
    target.tvSchedule = null;
  }
}
