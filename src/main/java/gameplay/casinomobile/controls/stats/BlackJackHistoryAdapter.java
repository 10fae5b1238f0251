/*
 * Feeds a RecyclerView with past blackjack rounds, one row for each result in the given list. Each
 * row shows shoe and round as "shoe-round", the banker's point text, and one small image per
 * banker card. The image is found by using the card string as a drawable resource name. Rows are
 * inflated once and refilled on each bind through ItemHolder.update, which uses the adapter's
 * context for strings, colors, dimensions and resources. The list is held by reference, so changes
 * to it show only when the adapter is told of them.
 */
package gameplay.casinomobile.controls.stats;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class BlackJackHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<BlackJackResult> items;
    private Context context;

    public BlackJackHistoryAdapter(ArrayList<BlackJackResult> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end of the list are ignored, as is a null list.
        if (items == null || position >= items.size()) return;
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.update(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_black_jack_history, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.round)
        TextView tvRound;
        @BindView(R.id.point)
        TextView tvPoint;

        @BindView(R.id.cards_panel)
        LinearLayout cardsPanel;

        ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void update(BlackJackResult r) {
            // For example, shoe 3 and round 12 show as "3-12".
            tvRound.setText(String.format("%s-%s", r.shoe, r.round));

            String point = r.getBankerPoint();
            // A busted point drops the bust string plus "-" and is shown in the banker color. If
            // the bust string were "X", the point "X-24" would show as "24" in that color. Any
            // other point, empty included, shows unchanged in white.
            if (!TextUtils.isEmpty(point) && point.contains(context.getString(R.string.bust))) {
                point = point.replace(context.getString(R.string.bust) + "-", "");
                tvPoint.setText(point);
                tvPoint.setTextColor(context.getResources().getColor(R.color.banker));
            } else {
                tvPoint.setText(point);
                tvPoint.setTextColor(context.getResources().getColor(R.color.white));
            }

            // Holders are recycled, so card images from the previous bind are removed before the
            // new ones are added.
            cardsPanel.removeAllViews();
            String[] cards = r.getBankerCards();
            boolean first = true;
            for (String res : cards) {
                // Each card string is taken as a drawable name in the app's package. getIdentifier
                // returns 0 when no drawable has that name.
                int resID = context.getResources().getIdentifier(res, "drawable", context.getPackageName());
                Drawable d = context.getResources().getDrawable(resID);
                ImageView cardImage = new ImageView(context);
                cardImage.setImageDrawable(d);
                // Card height is two thirds of the holder height dimension, and width is 0.7 of
                // that height. For example, a 90 px holder gives 60 px high and 42 px wide cards.
                int cH = context.getResources().getDimensionPixelSize(R.dimen.black_jack_card_holder_height) * 2 / 3;
                int cW = (int) (cH * 0.7);
                LinearLayout.LayoutParams cardImageParams = new LinearLayout.LayoutParams(cW, cH);
                // Only cards after the first get a left margin, so the row starts flush and cards
                // are spaced by Configuration.toPixels(2).
                if (!first) {
                    cardImageParams.leftMargin = Configuration.toPixels(2);
                }
                cardImage.setLayoutParams(cardImageParams);

                cardsPanel.addView(cardImage);
                first = false;
            }
        }
    }
}
