/*
 * Attaches the four bet-spot ImageViews of a GoodRoadSevenUpBetArea to its fields by resource id
 * and clears them again on unbind. The constructor must run before the fields are read, and unbind
 * may run only once.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadSevenUpBetArea_ViewBinding implements Unbinder {
    private GoodRoadSevenUpBetArea target;

    public GoodRoadSevenUpBetArea_ViewBinding(GoodRoadSevenUpBetArea target) {
        // The target itself is the view tree searched, so the bet area must already hold the
        // inflated layout with these ids.
        this(target, target);
    }

    public GoodRoadSevenUpBetArea_ViewBinding(GoodRoadSevenUpBetArea target, View source) {
        this.target = target;

        target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
        target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
        target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
        target.betSuper7 = Utils.findRequiredViewAsType(source, R.id.bet_super7, "field 'betSuper7'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoodRoadSevenUpBetArea target = this.target;
        // A second unbind fails here instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.betPlayer = null;
        target.betTie = null;
        target.betBanker = null;
        target.betSuper7 = null;
    }
}
