/*
 * Binds the RecyclerViewEx of LotteryFragment's layout to its field and releases it. The
 * constructor throws if no view with that id and type exists under the root. unbind nulls the
 * field and throws if it is called a second time.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;

public class LotteryFragment_ViewBinding implements Unbinder {
    private LotteryFragment target;

    public LotteryFragment_ViewBinding(LotteryFragment target, View source) {
        this.target = target;

        target.recyclerViewExLottery = Utils.findRequiredViewAsType(source, R.id.lotteryEntries, "field 'recyclerViewExLottery'", RecyclerViewEx.class);
    }

    @Override
    public void unbind() {
        LotteryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewExLottery = null;
    }
}
