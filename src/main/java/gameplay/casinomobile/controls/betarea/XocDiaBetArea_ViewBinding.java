/*
 * Fills and clears the eight bet image fields of an XocDiaBetArea, pairing each field with the
 * view id of the same name in a given view tree.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class XocDiaBetArea_ViewBinding implements Unbinder {
    private XocDiaBetArea target;

    public XocDiaBetArea_ViewBinding(XocDiaBetArea target) {
        // With one argument, the bet area searches its own children.
        this(target, target);
    }

    public XocDiaBetArea_ViewBinding(XocDiaBetArea target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to ImageView. The quoted field name labels
        // the exception thrown when the view is absent, so a layout lacking any of the eight ids
        // fails here.
        target.betOdd = Utils.findRequiredViewAsType(source, R.id.bet_odd, "field 'betOdd'", ImageView.class);
        target.betEven = Utils.findRequiredViewAsType(source, R.id.bet_even, "field 'betEven'", ImageView.class);
        target.betSmall = Utils.findRequiredViewAsType(source, R.id.bet_small, "field 'betSmall'", ImageView.class);
        target.betBig = Utils.findRequiredViewAsType(source, R.id.bet_big, "field 'betBig'", ImageView.class);
        target.betNoneRed = Utils.findRequiredViewAsType(source, R.id.bet_none_red, "field 'betNoneRed'", ImageView.class);
        target.betOneRed = Utils.findRequiredViewAsType(source, R.id.bet_one_red, "field 'betOneRed'", ImageView.class);
        target.betThreeRed = Utils.findRequiredViewAsType(source, R.id.bet_three_red, "field 'betThreeRed'", ImageView.class);
        target.betFourRed = Utils.findRequiredViewAsType(source, R.id.bet_four_red, "field 'betFourRed'", ImageView.class);
    }

    @Override
    public void unbind() {
        XocDiaBetArea target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call before
        // the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.betOdd = null;
        target.betEven = null;
        target.betSmall = null;
        target.betBig = null;
        target.betNoneRed = null;
        target.betOneRed = null;
        target.betThreeRed = null;
        target.betFourRed = null;
    }
}
