/*
 * Binds the fourteen views of a GoodRoadBaccaratBetArea to its fields and clears them again. The
 * two-argument constructor finds each id under source and stores the typed view in the matching
 * field. unbind nulls every field and the stored target. unbind works once per binding; a second
 * call finds target null and throws.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadBaccaratBetArea_ViewBinding implements Unbinder {
    private GoodRoadBaccaratBetArea target;

    public GoodRoadBaccaratBetArea_ViewBinding(GoodRoadBaccaratBetArea target) {
        // Uses the area itself as the root, so ids are looked up within its own view tree.
        this(target, target);
    }

    public GoodRoadBaccaratBetArea_ViewBinding(GoodRoadBaccaratBetArea target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is of another class; the
        // quoted field name goes into that error. A throw leaves the earlier fields set and the
        // later ones unset.
        target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
        target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
        target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
        target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
        target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
        target.betPlayerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_superpayout_text, "field 'betPlayerPairSuperPayoutText'", TextView.class);
        target.betPlayerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_payout_text, "field 'betPlayerPairPayoutText'", TextView.class);
        target.betBankerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_superpayout_text, "field 'betBankerPairSuperPayoutText'", TextView.class);
        target.betBankerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_payout_text, "field 'betBankerPairPayoutText'", TextView.class);
        target.betPlayerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_superpayout_text, "field 'betPlayerSuperPayoutText'", TextView.class);
        target.betBankerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_superpayout_text, "field 'betBankerSuperPayoutText'", TextView.class);
        target.betTieSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_superpayout_text, "field 'betTieSuperPayoutText'", TextView.class);
        target.betTiePayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_payout_text, "field 'betTiePayoutText'", TextView.class);
        target.payoutFlag = Utils.findRequiredViewAsType(source, R.id.payout_flag, "field 'payoutFlag'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodRoadBaccaratBetArea target = this.target;
        // Rejects a second unbind. this.target is cleared before the fields, so the binding never
        // holds a half-cleared area.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code that reads these fields without a null check, such as setLayoutStudio,
        // throws NullPointerException; showView skips the nulls.
        target.betPlayer = null;
        target.betTie = null;
        target.betBanker = null;
        target.betPlayerPair = null;
        target.betBankerPair = null;
        target.betPlayerPairSuperPayoutText = null;
        target.betPlayerPairPayoutText = null;
        target.betBankerPairSuperPayoutText = null;
        target.betBankerPairPayoutText = null;
        target.betPlayerSuperPayoutText = null;
        target.betBankerSuperPayoutText = null;
        target.betTieSuperPayoutText = null;
        target.betTiePayoutText = null;
        target.payoutFlag = null;
    }
}
