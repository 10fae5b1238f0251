/*
 * Butter Knife binding that sets the super98 dice and logo image views on a GoodRoadBaccaratGame,
 * on top of the base baccarat bindings, and clears them on unbind.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadBaccaratGame_ViewBinding extends GoodRoadBaccaratBaseGame_ViewBinding {
    private GoodRoadBaccaratGame target;

    public GoodRoadBaccaratGame_ViewBinding(GoodRoadBaccaratGame target) {
        this(target, target);
    }

    /**
     * The parent constructor binds the shared and base baccarat views before these two.
     */
    public GoodRoadBaccaratGame_ViewBinding(GoodRoadBaccaratGame target, View source) {
        super(target, source);

        this.target = target;

        target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.super98_logo, "field 'logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoodRoadBaccaratGame target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dice = null;
        target.logo = null;

        // The parent's unbind then clears the card holder, counters and common fields.
        super.unbind();
    }
}
