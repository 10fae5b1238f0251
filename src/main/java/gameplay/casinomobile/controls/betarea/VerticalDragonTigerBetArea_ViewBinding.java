/*
 * Fills the three bet image fields of a VerticalDragonTigerBetArea from a view tree and clears
 * them again on unbind.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VerticalDragonTigerBetArea_ViewBinding implements Unbinder {
    private VerticalDragonTigerBetArea target;

    public VerticalDragonTigerBetArea_ViewBinding(VerticalDragonTigerBetArea target) {
        // Uses the bet area itself as the view tree to search.
        this(target, target);
    }

    public VerticalDragonTigerBetArea_ViewBinding(VerticalDragonTigerBetArea target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to ImageView; the quoted field name labels
        // the exception raised when a view is missing.
        target.betDragon = Utils.findRequiredViewAsType(source, R.id.bet_dragon, "field 'betDragon'", ImageView.class);
        target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
        target.betTiger = Utils.findRequiredViewAsType(source, R.id.bet_tiger, "field 'betTiger'", ImageView.class);
    }

    @Override
    public void unbind() {
        VerticalDragonTigerBetArea target = this.target;
        // A second unbind throws, because the target is dropped after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.betDragon = null;
        target.betTie = null;
        target.betTiger = null;
    }
}
