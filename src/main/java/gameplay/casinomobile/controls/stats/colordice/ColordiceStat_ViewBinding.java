/*
 * Attaches ColordiceStat's row and tab views by id and, after the base binding runs, routes clicks
 * on either tab to onTabChange through debouncing listeners. unbind reverses this: it detaches the
 * target, sets its view fields to null, removes both click listeners, then calls the base unbind.
 */
package gameplay.casinomobile.controls.stats.colordice;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.Stat_ViewBinding;

/**
 * Bindings dice
 */
public class ColordiceStat_ViewBinding extends Stat_ViewBinding {
    private ColordiceStat target;

    private View viewTvBs;
    private View viewTvOe;

    public ColordiceStat_ViewBinding(ColordiceStat target) {
        // Uses the target view itself as the root that is searched for ids.
        this(target, target);
    }

    public ColordiceStat_ViewBinding(final ColordiceStat target, View source) {
        super(target, source);

        this.target = target;

        target.layoutSmallNumber = Utils.findRequiredViewAsType(source, R.id.layout_small_number, "field 'layoutSmallNumber'", TableRow.class);
        target.layoutBigNumber = Utils.findRequiredViewAsType(source, R.id.layout_big_number, "field 'layoutBigNumber'", TableRow.class);

        // The found view is kept in a field so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_bs, "field 'tvBigSmall' and method 'onTabChange'");
        target.tvBigSmall = Utils.castView(view, R.id.tv_bs, "field 'tvBigSmall'", TextView.class);
        viewTvBs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabChange(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_oe, "field 'tvOddEven' and method 'onTabChange'");
        target.tvOddEven = Utils.castView(view, R.id.tv_oe, "field 'tvOddEven'", TextView.class);
        viewTvOe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabChange(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ColordiceStat target = this.target;
        // A second unbind call throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutSmallNumber = null;
        target.layoutBigNumber = null;
        target.tvBigSmall = null;
        target.tvOddEven = null;

        viewTvBs.setOnClickListener(null);
        viewTvBs = null;
        viewTvOe.setOnClickListener(null);
        viewTvOe = null;

        super.unbind();
    }
}
