/*
 * Base layout for a game statistics panel over a list of results of type T. The constructor
 * inflates the subclass's layout into this view, binds the views, and hides the trends panel
 * header. show copies the given results into trends and calls the subclass's fillData. showCounter
 * sets up the horizontal counter list on first use and refreshes it on later calls.
 * onCommitSucceed puts a new result at the front and drops the last one, so the list length stays
 * fixed.
 */
package gameplay.casinomobile.controls.stats;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;

import java.util.ArrayList;

public abstract class Stat<T extends GameResult> extends RelativeLayout {
    @BindView(R.id.parent)
    public RelativeLayout parent;

    @BindView(R.id.trends_panel)
    protected TrendsPanel trendsPanel;
    @BindView(R.id.trend_count)
    RecyclerView trendStatus;

    @BindView(R.id.layout_tab)
    protected RelativeLayout layoutTab;

    protected StatCounterAdapter adapter;
    protected RoundResults<T> trends;

    protected ArrayList<StatCounter> statCounters;

    protected abstract void fillData();
    protected abstract int getLayoutId();

    public Stat(Context context, AttributeSet attrs) {
        super(context, attrs);

        // getLayoutId is called from this constructor, so an override runs before the subclass's
        // own fields are initialized and must not depend on them.
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);

        trendsPanel.panelHeader.setVisibility(GONE);
    }

    protected void initData(RoundResults<T> result) {
        if (trends == null)
            trends = new RoundResults<>();
        else
            trends.value.clear();
        trends.table = result.table;
        // The clone is shallow: later changes to the caller's list do not reach trends, but the
        // result objects are shared.
        trends.value = (ArrayList<T>) result.value.clone();
    }

    public void onCommitSucceed(T result){
        // Ignored until show has set up trends. For example, [r3, r2, r1] with a new r4 becomes
        // [r4, r3, r2]. With an empty list, the new result is added and then removed at once.
        if(trends != null){
            trends.value.add(0,result);
            trends.value.remove(trends.value.size()-1);
            fillData();
        }
    }

    protected void setTabActive(
            TextView tab,
            int labelResourceID,
            boolean active
    ) {
        if (tab == null) {
            return;
        }
        // An active tab is disabled, so it takes no clicks, while an inactive tab is re-enabled.
        // Both states reload the label as HTML.
        if (active) {
            tab.setText(Html.fromHtml(getResources().getString(labelResourceID)));

            // Use Bold font for active text mode
            tab.setTypeface(null, Typeface.BOLD);
            tab.setEnabled(false);
        } else {
            tab.setText(Html.fromHtml(getResources().getString(labelResourceID)));

            // Use normal font for normal text mode
            tab.setTypeface(null, Typeface.NORMAL);
            tab.setEnabled(true);
        }
    }

    public void show(boolean show) {
        // Visibility changes only when it differs from the request. Hiding uses GONE, so the panel
        // takes no layout space, and an INVISIBLE panel stays INVISIBLE on show(false).
        if (show && getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        } else if (!show && getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    protected void showCounter() {
        // The adapter keeps the statCounters list it was first given. Later fills must change that
        // same list in place for notifyDataSetChanged to show them, because replacing the field
        // leaves the adapter on the old list.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
            trendStatus.setLayoutManager(layoutManager);

            adapter = new StatCounterAdapter(statCounters);
            trendStatus.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void show(RoundResults<T> result) {
        // A null result leaves the current data and views untouched.
        if (result == null)
            return;

        initData(result);
        fillData();
    }

}
