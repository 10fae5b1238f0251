/*
 * Binds the two views of GpiLotteryFragment's layout to its fields and clears them again. The
 * constructor looks up each view by id in the inflated root and throws if one is missing or has
 * the wrong type. unbind nulls both fields and may run only once per binding.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;

public class GpiLotteryFragment_ViewBinding implements Unbinder {
    private GpiLotteryFragment target;

    public GpiLotteryFragment_ViewBinding(GpiLotteryFragment target, View source) {
        this.target = target;

        target.recyclerViewExLottery = Utils.findRequiredViewAsType(source, R.id.lotteryEntries, "field 'recyclerViewExLottery'", RecyclerViewEx.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        GpiLotteryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewExLottery = null;
        target.emptyView = null;
    }
}
