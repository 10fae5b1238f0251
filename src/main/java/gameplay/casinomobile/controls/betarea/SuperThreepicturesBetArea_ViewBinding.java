/*
 * Sets SuperThreepicturesBetArea's seven bet view fields from views found by id, and nulls them on
 * unbind. The one-argument constructor searches the target itself, and unbind may run only once.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SuperThreepicturesBetArea_ViewBinding implements Unbinder {
  private SuperThreepicturesBetArea target;

  public SuperThreepicturesBetArea_ViewBinding(SuperThreepicturesBetArea target) {
    this(target, target);
  }

  public SuperThreepicturesBetArea_ViewBinding(SuperThreepicturesBetArea target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated class and names the field in its
    // error when it does not.
    target.betPlayerwin = Utils.findRequiredViewAsType(source, R.id.bet_playerwin, "field 'betPlayerwin'", ImageView.class);
    target.betBankerwin = Utils.findRequiredViewAsType(source, R.id.bet_bankerwin, "field 'betBankerwin'", ImageView.class);
    target.betPlayerPairplus = Utils.findRequiredViewAsType(source, R.id.bet_player_pairplus, "field 'betPlayerPairplus'", ImageView.class);
    target.betPlayer3pictures = Utils.findRequiredViewAsType(source, R.id.bet_player_3pictures, "field 'betPlayer3pictures'", ImageView.class);
    target.betBanker3pictures = Utils.findRequiredViewAsType(source, R.id.bet_banker_3pictures, "field 'betBanker3pictures'", ImageView.class);
    target.betBankerPairplus = Utils.findRequiredViewAsType(source, R.id.bet_banker_pairplus, "field 'betBankerPairplus'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuperThreepicturesBetArea target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the area holds no bet views, so any later use of them throws
    // NullPointerException.
    target.betPlayerwin = null;
    target.betBankerwin = null;
    target.betPlayerPairplus = null;
    target.betPlayer3pictures = null;
    target.betBanker3pictures = null;
    target.betBankerPairplus = null;
    target.betTie = null;
  }
}
