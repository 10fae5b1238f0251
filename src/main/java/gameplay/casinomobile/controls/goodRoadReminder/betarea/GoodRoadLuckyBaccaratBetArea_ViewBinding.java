/*
 * Binds the five bet button fields of a GoodRoadLuckyBaccaratBetArea from views under a source
 * root and nulls them on unbind. A second unbind throws, because the first clears target.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadLuckyBaccaratBetArea_ViewBinding implements Unbinder {
    private GoodRoadLuckyBaccaratBetArea target;

    public GoodRoadLuckyBaccaratBetArea_ViewBinding(GoodRoadLuckyBaccaratBetArea target) {
        this(target, target);
    }

    public GoodRoadLuckyBaccaratBetArea_ViewBinding(GoodRoadLuckyBaccaratBetArea target, View source) {
        this.target = target;

        // Throws if an id is missing or not an ImageView. Fields bound before the failure stay
        // set.
        target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
        target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
        target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
        target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
        target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoodRoadLuckyBaccaratBetArea target = this.target;
        // The check comes before any field is cleared, so a repeated call changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.betPlayer = null;
        target.betTie = null;
        target.betBanker = null;
        target.betPlayerPair = null;
        target.betBankerPair = null;
    }
}
