/*
 * Binds HistoriesListPage's history list, date strip and show-more label from a source view and
 * routes clicks on the label to showMore; unbind clears the fields and detaches the click
 * listener.
 */
package gameplay.casinomobile.controls.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoriesListPage_ViewBinding implements Unbinder {
    private HistoriesListPage target;

    private View tvShowMoreView;

    public HistoriesListPage_ViewBinding(final HistoriesListPage target, View source) {
        this.target = target;

        target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", HistoriesListView.class);
        target.rvListDate = Utils.findRequiredViewAsType(source, R.id.list_date, "field 'rvListDate'", RecyclerView.class);
        View view;
        // The show-more view is looked up once and used both as the field, after a cast to
        // TextView, and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'showMore'");
        target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
        // Kept so unbind can detach the listener after the target's field has been cleared.
        tvShowMoreView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the next frame, so a
        // fast double tap yields one showMore call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMore();
            }
        });
    }

    @Override
    public void unbind() {
        HistoriesListPage target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historiesList = null;
        target.rvListDate = null;
        target.tvShowMore = null;

        tvShowMoreView.setOnClickListener(null);
        tvShowMoreView = null;
    }
}
