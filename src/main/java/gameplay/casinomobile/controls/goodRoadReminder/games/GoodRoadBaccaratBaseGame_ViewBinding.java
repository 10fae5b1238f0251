/*
 * Butter Knife binding that sets the card holder and both point counters on a
 * GoodRoadBaccaratBaseGame, after the parent GoodRoadGame_ViewBinding has bound the shared views.
 * unbind clears these three fields before handing over to the parent.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.view.View;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCardHolder;

public class GoodRoadBaccaratBaseGame_ViewBinding extends GoodRoadGame_ViewBinding {
    private GoodRoadBaccaratBaseGame target;

    public GoodRoadBaccaratBaseGame_ViewBinding(GoodRoadBaccaratBaseGame target) {
        // With one argument, the game view itself is the source searched for child views.
        this(target, target);
    }

    public GoodRoadBaccaratBaseGame_ViewBinding(GoodRoadBaccaratBaseGame target, View source) {
        // The parent constructor runs first, so the common GoodRoadGame fields are bound before
        // these.
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or wrong view type makes Butter Knife throw.
        target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", GoodRoadCardHolder.class);
        target.bankerCounter = Utils.findRequiredViewAsType(source, R.id.banker_counter, "field 'bankerCounter'", PointCounter.class);
        target.playerCounter = Utils.findRequiredViewAsType(source, R.id.player_counter, "field 'playerCounter'", PointCounter.class);
    }

    @Override
    public void unbind() {
        GoodRoadBaccaratBaseGame target = this.target;
        // A null target marks bindings already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardsHolder = null;
        target.bankerCounter = null;
        target.playerCounter = null;

        // Fields from this level are cleared before the parent clears its own.
        super.unbind();
    }
}
