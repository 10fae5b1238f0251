/*
 * Lists sub-trend choices in a RecyclerView, each row showing the red and blue labels of one
 * SubTrend and highlighting the active one. Clicking an inactive row makes it the only active
 * entry in the array, rebinds every row, then reports the row's trendType to the SubTrendChange
 * listener if one is set. The constructor keeps the caller's array rather than a copy, so the
 * caller also sees the isActive flags that clicks change.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class TrendSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = TrendSubAdapter.class.getSimpleName();
    private SubTrend[] subTrends;
    /**
     * Optional; clicks still change the selection when it is null.
     */
    private SubTrendChange subTrendChange;

    interface SubTrendChange {
        void onSubTrendChange(final int trendType);
    }

    public void setOnSubTrendChange(SubTrendChange subTrendChange) {
        this.subTrendChange = subTrendChange;
    }

    public TrendSubAdapter(SubTrend[] subTrends) {
        this.subTrends = subTrends;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list.
        return subTrends == null ? 0 : subTrends.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (subTrends == null) return;
        // Positions beyond the array are left unbound.
        if (subTrends.length > position)
            ((ItemHolder) holder).update(subTrends[position], position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trend_sub, parent, false);
        return new ItemHolder(row);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;
        @BindView(R.id.textFirst)
        TextView textFirst;
        @BindView(R.id.space)
        TextView space;
        @BindView(R.id.textSecond)
        TextView textSecond;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Parameters are the red-label view, the blue-label view and the separator; active rows
         * give them the banker, player and gold colours, and inactive rows give all three one
         * neutral colour.
         */
        private void setLayoutColor(final TextView view1, final TextView view2, TextView view3, boolean color) {
            if (color) {
                view1.setTextColor(Configuration.appContext.getResources().getColor(R.color.banker));
                view3.setTextColor(Configuration.appContext.getResources().getColor(R.color.betarea_border_gold));
                view2.setTextColor(Configuration.appContext.getResources().getColor(R.color.player));
            } else {
                view1.setTextColor(Configuration.appContext.getResources().getColor(R.color.roulette_stats_percent_center));
                view3.setTextColor(Configuration.appContext.getResources().getColor(R.color.roulette_stats_percent_center));
                view2.setTextColor(Configuration.appContext.getResources().getColor(R.color.roulette_stats_percent_center));
            }
        }

        public void update(final SubTrend subTrend, final int position) {
            mainLayout.setSelected(subTrend.isActive);
            // Reversed rows swap the label order and also swap the arguments to setLayoutColor, so
            // the red label always gets the banker colour and the blue label the player colour.
            if (!subTrend.isReverse) {
                textFirst.setText(subTrend.trendRed);
                textSecond.setText(subTrend.trendBlue);
                setLayoutColor(textFirst, textSecond, space, subTrend.isActive);
            } else {
                textFirst.setText(subTrend.trendBlue);
                textSecond.setText(subTrend.trendRed);
                setLayoutColor(textSecond, textFirst, space, subTrend.isActive);
            }
            // Each bind replaces the listener with one that captures this row's subTrend and
            // position.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the row that is already active does nothing and fires no callback.
                    if (subTrend.isActive) return;
                    if (subTrends == null) return;
                    // Exactly one entry ends up active, the clicked position.
                    for (int i = 0; i < subTrends.length; i++) {
                        if (i == position)
                            subTrends[position].isActive = true;
                        else
                            subTrends[i].isActive = false;
                    }

                    // Rebinds all rows so highlights and colours match the new flags before the
                    // listener runs.
                    notifyDataSetChanged();
                    if (subTrendChange != null)
                        subTrendChange.onSubTrendChange(subTrend.trendType);
                }
            });
        }
    }
}
