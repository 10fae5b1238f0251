/*
 * Connects BaccaratSuper98BetArea's public view fields to the views in its inflated layout and
 * later clears them. The constructor looks up each id under a source view and casts it to the
 * field's type. The bet images and the pair, tie, player and banker labels are required, while the
 * ten natural payout labels are optional and stay null when absent. unbind drops every reference
 * and succeeds only once per binder.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

/**
 * The binder holds the target only between construction and unbind, and null afterwards marks the
 * binding as cleared.
 */
public class BaccaratSuper98BetArea_ViewBinding implements Unbinder {
  private BaccaratSuper98BetArea target;

  public BaccaratSuper98BetArea_ViewBinding(BaccaratSuper98BetArea target) {
    // The target is itself a View, so it serves as its own lookup root.
    this(target, target);
  }

  public BaccaratSuper98BetArea_ViewBinding(BaccaratSuper98BetArea target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException, naming the field through the quoted
    // description, when the id is missing or the view has another type.
    target.betBNatural8 = Utils.findRequiredViewAsType(source, R.id.bet_b_natural8, "field 'betBNatural8'", ImageView.class);
    target.betBNatural9 = Utils.findRequiredViewAsType(source, R.id.bet_b_natural9, "field 'betBNatural9'", ImageView.class);
    target.betPNatural8 = Utils.findRequiredViewAsType(source, R.id.bet_p_natural8, "field 'betPNatural8'", ImageView.class);
    target.betPNatural9 = Utils.findRequiredViewAsType(source, R.id.bet_p_natural9, "field 'betPNatural9'", ImageView.class);
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.betSuperSix = Utils.findRequiredViewAsType(source, R.id.bet_super_six_plus, "field 'betSuperSix'", ImageView.class);
    target.betPlayerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_superpayout_text, "field 'betPlayerSuperPayoutText'", TextView.class);
    target.betBankerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_superpayout_text, "field 'betBankerSuperPayoutText'", TextView.class);
    target.betTieSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_superpayout_text, "field 'betTieSuperPayoutText'", TextView.class);
    target.betTiePayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_payout_text, "field 'betTiePayoutText'", TextView.class);
    target.betPlayerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_superpayout_text, "field 'betPlayerPairSuperPayoutText'", TextView.class);
    target.betPlayerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_payout_text, "field 'betPlayerPairPayoutText'", TextView.class);
    target.betBankerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_superpayout_text, "field 'betBankerPairSuperPayoutText'", TextView.class);
    target.betBankerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_payout_text, "field 'betBankerPairPayoutText'", TextView.class);
    // An optional lookup returns null instead of throwing when the id is absent from the inflated
    // layout. The target's showView skips null, so a layout can omit either the combined or the
    // per-bet natural labels.
    target.betNaturalSuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_natural_superpayout_text, "field 'betNaturalSuperPayoutText'", TextView.class);
    target.betNaturalPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_natural_payout_text, "field 'betNaturalPayoutText'", TextView.class);
    target.betPlayerNatural8PayoutText = Utils.findOptionalViewAsType(source, R.id.bet_p_natural_8_payout_text, "field 'betPlayerNatural8PayoutText'", TextView.class);
    target.betPlayerNatural9PayoutText = Utils.findOptionalViewAsType(source, R.id.bet_p_natural_9_payout_text, "field 'betPlayerNatural9PayoutText'", TextView.class);
    target.betBankerNatural8PayoutText = Utils.findOptionalViewAsType(source, R.id.bet_b_natural_8_payout_text, "field 'betBankerNatural8PayoutText'", TextView.class);
    target.betBankerNatural9PayoutText = Utils.findOptionalViewAsType(source, R.id.bet_b_natural_9_payout_text, "field 'betBankerNatural9PayoutText'", TextView.class);
    target.betPlayerNatural8SuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_p_natural_8_superpayout_text, "field 'betPlayerNatural8SuperPayoutText'", TextView.class);
    target.betPlayerNatural9SuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_p_natural_9_superpayout_text, "field 'betPlayerNatural9SuperPayoutText'", TextView.class);
    target.betBankerNatural8SuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_b_natural_8_superpayout_text, "field 'betBankerNatural8SuperPayoutText'", TextView.class);
    target.betBankerNatural9SuperPayoutText = Utils.findOptionalViewAsType(source, R.id.bet_b_natural_9_superpayout_text, "field 'betBankerNatural9SuperPayoutText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaccaratSuper98BetArea target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference is cleared before the fields, and the local copy finishes the work.
    this.target = null;

    // Every field is nulled so the target's view references are released, and afterwards showView
    // treats the cleared labels as absent.
    target.betBNatural8 = null;
    target.betBNatural9 = null;
    target.betPNatural8 = null;
    target.betPNatural9 = null;
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
    target.betSuperSix = null;
    target.betPlayerSuperPayoutText = null;
    target.betBankerSuperPayoutText = null;
    target.betTieSuperPayoutText = null;
    target.betTiePayoutText = null;
    target.betPlayerPairSuperPayoutText = null;
    target.betPlayerPairPayoutText = null;
    target.betBankerPairSuperPayoutText = null;
    target.betBankerPairPayoutText = null;
    target.betNaturalSuperPayoutText = null;
    target.betNaturalPayoutText = null;
    target.betPlayerNatural8PayoutText = null;
    target.betPlayerNatural9PayoutText = null;
    target.betBankerNatural8PayoutText = null;
    target.betBankerNatural9PayoutText = null;
    target.betPlayerNatural8SuperPayoutText = null;
    target.betPlayerNatural9SuperPayoutText = null;
    target.betBankerNatural8SuperPayoutText = null;
    target.betBankerNatural9SuperPayoutText = null;
  }
}
