/*
 * Binds and unbinds the four views of a BundleResultItem: the constructor looks up each view by id
 * under a source view and stores it in the target's public field, and unbind nulls those fields
 * again.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class BundleResultItem_ViewBinding implements Unbinder {
    private BundleResultItem target;

    public BundleResultItem_ViewBinding(BundleResultItem target) {
        // The item itself serves as the source, so the lookups search its own inflated children.
        this(target, target);
    }

    public BundleResultItem_ViewBinding(BundleResultItem target, View source) {
        this.target = target;

        target.betTypeName = Utils.findRequiredViewAsType(source, R.id.bet_type_name, "field 'betTypeName'", TextView.class);
        target.betAmount = Utils.findRequiredViewAsType(source, R.id.bet_amount, "field 'betAmount'", DecimalField.class);
        target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.field_result, "field 'result'", DecimalField.class);
    }

    @Override
    public void unbind() {
        BundleResultItem target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.betTypeName = null;
        target.betAmount = null;
        target.winLose = null;
        target.result = null;
    }
}
