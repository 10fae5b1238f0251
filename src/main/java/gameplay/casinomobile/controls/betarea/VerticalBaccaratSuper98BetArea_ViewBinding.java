/*
 * Fills the thirteen view fields of a VerticalBaccaratSuper98BetArea, five bet images and eight
 * payout labels, by id from a source view, and unbind sets all of them back to null. The bet
 * area's showView skips null views, but these lookups require each view to be present, so the
 * layout must contain all thirteen ids.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VerticalBaccaratSuper98BetArea_ViewBinding implements Unbinder {
  private VerticalBaccaratSuper98BetArea target;

  public VerticalBaccaratSuper98BetArea_ViewBinding(VerticalBaccaratSuper98BetArea target) {
    // The single-argument form searches the bet area itself for the views.
    this(target, target);
  }

  public VerticalBaccaratSuper98BetArea_ViewBinding(VerticalBaccaratSuper98BetArea target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, and the message
    // names the field so the failing view is easy to find.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    // The label lookups require TextView, while the five bet lookups above require ImageView.
    target.betPlayerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_superpayout_text, "field 'betPlayerSuperPayoutText'", TextView.class);
    target.betBankerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_superpayout_text, "field 'betBankerSuperPayoutText'", TextView.class);
    target.betTieSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_superpayout_text, "field 'betTieSuperPayoutText'", TextView.class);
    target.betTiePayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_payout_text, "field 'betTiePayoutText'", TextView.class);
    target.betPlayerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_superpayout_text, "field 'betPlayerPairSuperPayoutText'", TextView.class);
    target.betPlayerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_payout_text, "field 'betPlayerPairPayoutText'", TextView.class);
    target.betBankerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_superpayout_text, "field 'betBankerPairSuperPayoutText'", TextView.class);
    target.betBankerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_payout_text, "field 'betBankerPairPayoutText'", TextView.class);
  }

  @Override
  public void unbind() {
    VerticalBaccaratSuper98BetArea target = this.target;
    // unbind works only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the bet area's setBetSize and showView see null fields and skip them instead of
    // touching released views.
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
    target.betPlayerSuperPayoutText = null;
    target.betBankerSuperPayoutText = null;
    target.betTieSuperPayoutText = null;
    target.betTiePayoutText = null;
    target.betPlayerPairSuperPayoutText = null;
    target.betPlayerPairPayoutText = null;
    target.betBankerPairSuperPayoutText = null;
    target.betBankerPairPayoutText = null;
  }
}
