/*
 * Feeds a list of super numbers into a horizontal RecyclerView, one row per entry. The list is
 * held by reference, so the owning view changes it in place and then calls notifyDataSetChanged or
 * notifyItemChanged. Each bind hands the entry to ItemHolder.update, which hides entries not yet
 * flagged to show and otherwise colours the number and starts the payout count.
 */
package gameplay.casinomobile.controls.superRoulette;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RiseNumberTextView;
import gameplay.casinomobile.games.RouletteTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class RouletteSuperNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private final ArrayList<RouletteSuperNumber> items;

    public RouletteSuperNumberAdapter(Context context, ArrayList<RouletteSuperNumber> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end of the list are skipped, leaving the holder as it was.
        if (items != null && position < items.size()) {
            ((ItemHolder) holder).update(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roulette_super_number, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainLayout) LinearLayout mainLayout;
        @BindView(R.id.img_animation) ImageView imgAnimation;
        @BindView(R.id.number) TextView number;
        @BindView(R.id.payout) RiseNumberTextView payout;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hidden entries use GONE so they take no width in the row. For shown entries the colour
         * is picked by number: 0 gets the green bet-area colour, numbers in
         * RouletteTypes.typeToList("A1") get red, and all others get the normal wheel colour.
         */
        void update(RouletteSuperNumber item) {
            if (!item.isShow()) {
                mainLayout.setVisibility(View.GONE);
            } else {
                mainLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.super_fire_land).into(imgAnimation);
                int colorId = item.getNumber() == 0 ? Configuration.appContext.getResources().getColor(R.color.roulette_betarea_green) :
                        RouletteTypes.typeToList("A1").contains(item.getNumber()) ?
                                Configuration.appContext.getResources().getColor(R.color.roulette_betarea_red) :
                                Configuration.appContext.getResources().getColor(R.color.roulette_stats_wheel_normal);
                number.setText(item.getNumber() + "");
                number.setTextColor(colorId);
                // The count length comes from the same getDurationSuperRoulette call the view uses
                // to delay the next reveal, and the ":1" suffix follows the counted payout.
                payout.withNumber(item.getPayout()).setAfterFix(":1").setDuration(CommonUtils.getDurationSuperRoulette(item.getPayout())).start();
            }
        }
    }
}
