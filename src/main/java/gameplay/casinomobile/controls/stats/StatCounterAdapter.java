/*
 * Shows StatCounter entries in a RecyclerView, one row each: a CircularTextView carrying the
 * counter name in its background color, and a text view with the count. Rows are inflated once and
 * refilled on each bind by ItemHolder.update. Unset values of -1 for border color, border width
 * and text color become transparent, 0 and white. The list is held by reference, so its owner
 * changes entries in place and calls notifyDataSetChanged, as Stat.showCounter does.
 */
package gameplay.casinomobile.controls.stats;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

import java.util.ArrayList;

public class StatCounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<StatCounter> items;

    public StatCounterAdapter(ArrayList<StatCounter> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items == null || position >= items.size()) return;
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.update(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roulette_stat_counter, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pearl)
        CircularTextView pearl;
        @BindView(R.id.count)
        TextView count;

        ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void update(StatCounter s) {
            pearl.setText(s.name);
            pearl.setSolidColor(s.colorBackground);
            // The border is always set, so a recycled row never keeps the previous counter's
            // stroke.
            if (s.colorBorder != -1)
                pearl.setStrokeColor(s.colorBorder);
            else
                pearl.setStrokeColor(Color.TRANSPARENT);
            // Width 0 lets the inner circle cover the outer one, so no border shows.
            if (s.borderWidth != -1)
                pearl.setStrokeWidth(s.borderWidth);
            else
                pearl.setStrokeWidth(0);

            // -1 is also the int value of opaque white, which gives the same result as the
            // fallback.
            if (s.colorText != -1)
                pearl.setTextColor(s.colorText);
            else
                pearl.setTextColor(Color.WHITE);

            // The count is formatted with the default locale. For example, 7 shows as "7".
            count.setText(String.format("%d", s.count));
        }
    }
}
