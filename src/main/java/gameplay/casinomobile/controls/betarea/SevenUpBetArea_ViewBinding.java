/*
 * Fills the four bet image fields of a SevenUpBetArea from views found by id in a source view, and
 * clears them again in unbind.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SevenUpBetArea_ViewBinding implements Unbinder {

    private SevenUpBetArea target;

    public SevenUpBetArea_ViewBinding(SevenUpBetArea target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    public SevenUpBetArea_ViewBinding(SevenUpBetArea target, View source) {
        this.target = target;
        // Butter Knife's findRequiredViewAsType throws if an id is missing or the view is not an
        // ImageView, and names the field in the message.
        target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
        target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
        target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
        target.betSuper7 = Utils.findRequiredViewAsType(source, R.id.bet_super7, "field 'betSuper7'", ImageView.class);
    }

    @Override
    public void unbind() {
        SevenUpBetArea target = this.target;
        // A second unbind finds target null and throws, because the first call cleared it.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.betPlayer = null;
        target.betTie = null;
        target.betBanker = null;
        target.betSuper7 = null;
    }
}
