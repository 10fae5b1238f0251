/*
 * Shows a table's betting limits as a RecyclerView list, one "min - max" row per Limit, and
 * highlights the row whose id matches the selected id. Tapping a row posts an EventChangeLimit for
 * the table and that limit on the Otto bus. updateData swaps in new limits and a new selection,
 * then redraws every row.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.EventChangeLimit;
import gameplay.casinomobile.utils.Configuration;

public class GoodRoadLimitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private TableLimit tableLimit;
    private long selectedID;
    private Context context;

    private Bus mBus;

    /**
     * Non-static, so each row can read the adapter's current selection, context, bus and table.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_limit)
        TextView txtLimit;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("DefaultLocale")
        void update(final Limit limit) {
            txtLimit.setText(String.format("%s - %s",
                    Configuration.formatDecimal(limit.min, false), Configuration.formatDecimal(limit.max, false)));
            // Both branches set colours because holders are recycled: a row that was highlighted
            // must be reset when it shows another limit.
            if (limit.id == selectedID) {
                txtLimit.setTextColor(Color.BLACK);
                txtLimit.setBackgroundColor(context.getResources().getColor(R.color.multiproduct_gold));
            } else {
                txtLimit.setTextColor(Color.WHITE);
                txtLimit.setBackgroundColor(context.getResources().getColor(R.color.black_alpha_85));
            }
            // The listener is replaced on every bind, so a recycled row always posts the limit it
            // currently shows. With no bus, a tap does nothing.
            txtLimit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBus != null) {
                        mBus.post(new EventChangeLimit(tableLimit.table, limit));
                    }
                }
            });
        }
    }

    public GoodRoadLimitAdapter(TableLimit tableLimit, long selectedID, Context context, Bus bus) {
        this.tableLimit = tableLimit;
        this.selectedID = selectedID;
        this.context = context;

        this.mBus = bus;
    }

    @Override
    public int getItemCount() {
        // A missing table or limit list gives an empty list rather than an error.
        if (tableLimit != null && tableLimit.limits != null) {
            return tableLimit.limits.size();
        } else return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bounds check skips binding for a position past the end of the list, which leaves the
        // row's previous content.
        if (tableLimit != null && tableLimit.limits != null && position < tableLimit.limits.size()) {
            ((ItemHolder) holder).update(tableLimit.limits.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_good_road_limit_item, parent, false));
    }

    /**
     * Rebinds every row, so changing only the selected id is enough to move the highlight.
     */
    public void updateData(TableLimit tableLimit, long selectedID) {
        this.tableLimit = tableLimit;
        this.selectedID = selectedID;
        this.notifyDataSetChanged();
    }
}
