/*
 * Butter Knife binder for DragonTigerGame. The constructor sets the target's view fields from
 * views under source. Required views throw if absent, while optional pool views are left null.
 * unbind clears those fields before the superclass unbinds, and a second call throws because the
 * target has already been cleared.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class DragonTigerGame_ViewBinding extends Game_ViewBinding {
    private DragonTigerGame target;

    /**
     * Uses the game view itself as the root to search.
     */
    public DragonTigerGame_ViewBinding(DragonTigerGame target) {
        this(target, target);
    }

    public DragonTigerGame_ViewBinding(DragonTigerGame target, View source) {
        // The superclass binds Game's own fields before these subclass fields.
        super(target, source);

        this.target = target;

        target.dragonCounter = Utils.findRequiredViewAsType(source, R.id.dragon_counter, "field 'dragonCounter'", PointCounter.class);
        target.tigerCounter = Utils.findRequiredViewAsType(source, R.id.tiger_counter, "field 'tigerCounter'", PointCounter.class);
        target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
        target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
        // Optional lookups let layouts without pool meters bind, leaving those fields null.
        target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
        target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
        target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
        target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        DragonTigerGame target = this.target;
        // Detects a repeated unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dragonCounter = null;
        target.tigerCounter = null;
        target.cardsPanel = null;
        target.cardsHolder = null;
        target.playerPoolMeter = null;
        target.bankerPoolMeter = null;
        target.playerPoolAmount = null;
        target.bankerPoolAmount = null;

        super.unbind();
    }
}
