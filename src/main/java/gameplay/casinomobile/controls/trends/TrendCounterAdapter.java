/*
 * Feeds a RecyclerView with one row per entry of totals, each showing the game's pearl icon for
 * that position next to its count. Rows are inflated from a layout whose width and height each
 * holder remembers. Binding then collapses a row to zero size for a negative total and restores
 * the inflated size otherwise.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class TrendCounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = TrendCounterAdapter.class.getSimpleName();
    private final int gameId;
    /**
     * Indexed by adapter position; the pearl resource array for gameId needs at least as many
     * entries, or binding goes out of bounds.
     */
    private final int[] totals;

    public TrendCounterAdapter(final int gameId, final int[] totals) {
        this.gameId = gameId;
        this.totals = totals;
    }

    @Override
    public int getItemCount() {
        return totals.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int pearl = Configuration.getPearlResources(gameId)[position];
        int total = totals.length == 0 ? 0 : totals[position];
        ((ItemHolder) holder).update(pearl, total);

        // A negative total hides the row instead of showing a number.
        if (total < 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.height = 0;
            params.width = 0;
            holder.itemView.setLayoutParams(params);
        } else {
            // Recycled holders may have been collapsed before, so the remembered size is put back
            // on every bind.
            ItemHolder item = (ItemHolder) holder;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.height = item.rowHeight;
            params.width = item.rowWidth;
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trend, parent, false);
        return new ItemHolder(row);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pearl)
        ImageView pearl;
        @BindView(R.id.count)
        TextView count;
        private final int rowWidth;
        private final int rowHeight;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured right after inflation, before any bind changes the params, giving the size
            // to restore for visible rows.
            ViewGroup.LayoutParams inflated = itemView.getLayoutParams();
            rowWidth = inflated.width;
            rowHeight = inflated.height;
        }

        void update(final int pearlId, final int countValue) {
            pearl.setImageResource(pearlId);
            // Formats the count as a plain decimal, e.g. 7 becomes "7", using the default locale.
            count.setText(String.format("%d", countValue));
        }
    }
}
