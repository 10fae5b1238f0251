/*
 * Shows the cards of a two-sided round on ten numbered places: 1 to 5 belong to the blue side and
 * 6 to 10 to the red side. Each place can hold one card view plus a marker image. place adds both
 * and fades the card in, either at once or after 4 seconds. showRank writes the two rank names and
 * sets each side's markers. reset clears everything. Cards and markers are added to this panel
 * itself and moved by translation over place images from the layout, so their positions are only
 * meaningful after layout has run.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.utils.Configuration;

import java.util.HashMap;
import java.util.Hashtable;

public class BullFightPanel extends RelativeLayout {

    @BindView(R.id.red_bull_rank)
    public TextView redBullRank;

    @BindView(R.id.blue_bull_rank)
    public TextView blueBullRank;

    /**
     * Place images keyed by position 1 to 10. This table is filled only when both holder layouts
     * exist.
     */
    private Hashtable<Integer, ImageView> holder = new Hashtable<>();
    /**
     * Card views and marker images share the same position keys. show and remove always add or
     * drop both, so a position has either both or neither.
     */
    private Hashtable<Integer, FullCardView> cards = new Hashtable<>();
    private Hashtable<Integer, ImageView> markers = new Hashtable<>();
    /**
     * Maps a rank number 1 to 15 from a message to a string resource id.
     */
    private HashMap<Integer, Integer> rankToName;
    private RelativeLayout container_blue_card;
    private RelativeLayout container_red_card;
    private RelativeLayout landscape_card_container;
    private LinearLayout card_holder1;
    private LinearLayout card_holder2;
    /**
     * Last value given to setVisible. In the landscape layout, true makes cards INVISIBLE and
     * false makes them VISIBLE.
     */
    private Boolean isVisible = true;

    public BullFightPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // setup depends on the views this inflation adds.
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
        setup();
    }

    private int getLayout() {
        return R.layout.view_bull_fight_panel;
    }

    private void setup() {
        rankToName = new HashMap<>();
        rankToName.put(1, R.string.bull_fight_five_calf);
        rankToName.put(2, R.string.bull_fight_bomb);
        rankToName.put(3, R.string.bull_fight_gold_bull);
        rankToName.put(4, R.string.bull_fight_silver_bull);
        rankToName.put(5, R.string.bull_fight_bull_10);
        rankToName.put(6, R.string.bull_fight_bull_9);
        rankToName.put(7, R.string.bull_fight_bull_8);
        rankToName.put(8, R.string.bull_fight_bull_7);
        rankToName.put(9, R.string.bull_fight_bull_6);
        rankToName.put(10, R.string.bull_fight_bull_5);
        rankToName.put(11, R.string.bull_fight_bull_4);
        rankToName.put(12, R.string.bull_fight_bull_3);
        rankToName.put(13, R.string.bull_fight_bull_2);
        rankToName.put(14, R.string.bull_fight_bull_1);
        rankToName.put(15, R.string.bull_fight_no_bull);
        container_blue_card = findViewById(R.id.container_blue_card);
        container_red_card = findViewById(R.id.container_red_card);
        landscape_card_container = findViewById(R.id.landscape_card_container);
        card_holder1 = findViewById(R.id.card_holder1);
        card_holder2 = findViewById(R.id.card_holder2);
        // Layouts lacking either holder get no place images. setupCard then returns early, and
        // cards stay where addView put them.
        if (card_holder1 != null && card_holder2 != null) {
            for (int pos = 1; pos <= 10; pos++) {
                // Looks up ids card_place_1 to card_place_10 by name. All ten must exist, or the
                // null view makes setAlpha throw.
                ImageView imageView = findViewById(getResources().getIdentifier("card_place_" + pos, "id", getContext().getPackageName()));
                holder.put(pos, imageView);
                imageView.setAlpha(0.5f);
            }
        }
    }

    private void setupCard(int pos) {

        if (cards.containsKey(pos)) {
            FullCardView card = cards.get(pos);
            ImageView placeImage = holder.get(pos);
            ImageView markerImage = markers.get(pos);
            if (placeImage == null) return;
            // The card and marker take the place image's content size, with its padding removed.
            int imageViewWidth = placeImage.getWidth() - placeImage.getPaddingLeft() - placeImage.getPaddingRight();
            int imageViewHeight = placeImage.getHeight() - placeImage.getPaddingTop() - placeImage.getPaddingBottom();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageViewWidth, imageViewHeight);
            // The position starts as the place image's offset in its own parent, then adds each
            // enclosing container's offset so the card lands over the place. For example, holder x
            // 40, place x 120 and landscape container x 300 give translateX 460. Before layout,
            // every getX is 0.
            int translateX = (int) placeImage.getX();
            int translateY = (int) placeImage.getY();
            // Positions 1 to 5 are measured through card_holder1 and 6 to 10 through card_holder2,
            // each with 2 dp added downward.
            if (card_holder1 != null && pos <= 5) {
                translateX = (int) (card_holder1.getX() + placeImage.getX());
                translateY = (int) (card_holder1.getY() + placeImage.getY() + Configuration.toPixels(2));
                // The landscape container takes precedence over the side container for the
                // horizontal offset.
                if (landscape_card_container != null) {
                    translateX = (int) (translateX + landscape_card_container.getX());
                } else if (container_blue_card != null) {
                    translateX = (int) (translateX + container_blue_card.getX());
                }
            } else if (card_holder2 != null && pos > 5) {
                translateX = (int) (card_holder2.getX() + placeImage.getX());
                translateY = (int) (card_holder2.getY() + placeImage.getY() + Configuration.toPixels(2));
                if (landscape_card_container != null) {
                    translateX = (int) (translateX + landscape_card_container.getX());
                } else if (container_red_card != null) {
                    translateX = (int) (translateX + container_red_card.getX());
                }
            }
            card.setLayoutParams(layoutParams);
            card.setTranslationX(translateX);
            card.setTranslationY(translateY);

            // markerImage is never null here, because show adds the marker before calling
            // setupCard.
            markerImage.setLayoutParams(layoutParams);
            markerImage.setTranslationX(translateX);
            markerImage.setTranslationY(translateY);
        }
    }

    private void show(final int pos, String card, boolean delayed) {
        // Views of an earlier card at this position are detached first, so each position shows
        // only one card.
        if (cards.containsKey(pos)) {
            removeView(cards.get(pos));
        }
        if (markers.containsKey(pos)) {
            removeView(markers.get(pos));
        }
        FullCardView fullCardView = new FullCardView(getContext(), card);
        // The card starts transparent; animateCard fades it in.
        fullCardView.setAlpha(0f);
        addView(fullCardView);
        cards.put(pos, fullCardView);

        ImageView markerImage = new ImageView(getContext());
        markerImage.setImageResource(R.drawable.full_card_marker);
        markerImage.setAlpha(0f);
        addView(markerImage);
        markers.put(pos, markerImage);

        // The position is computed once, from the layout as it stands now.
        setupCard(pos);

        // New cards in the landscape layout follow the visibility last set through setVisible.
        if (landscape_card_container != null) {
            fullCardView.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
            markerImage.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        }

        // The delayed task looks up the card when it runs. If the position was replaced or removed
        // during the 4000 ms, it fades in the current card or nothing.
        if (delayed) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateCard(pos);
                }
            }, 4000);
        } else {
            animateCard(pos);
        }
    }

    public void place(int pos, String card, boolean delayed) {
        show(pos, card, delayed);
    }

    public void remove(int pos) {
        if (cards.containsKey(pos)) {
            removeView(cards.get(pos));
            cards.remove(pos);
        }

        if (markers.containsKey(pos)) {
            removeView(markers.get(pos));
            markers.remove(pos);
        }
    }

    public void reset() {
        for (int pos = 1; pos <= 10; pos++) {
            remove(pos);
        }
        // remove has already detached the views at positions 1 to 10 before the tables are
        // replaced.
        cards = new Hashtable<>();
        markers = new Hashtable<>();
        redBullRank.setText("");
        blueBullRank.setText("");

        // Only the landscape layout hides the two side containers; in other layouts they keep
        // their visibility.
        if (landscape_card_container != null) {
            container_red_card.setVisibility(View.INVISIBLE);
            container_blue_card.setVisibility(View.INVISIBLE);
        }
    }

    private void animateCard(int pos) {
        if (cards.containsKey(pos)) {
            FullCardView cardView = cards.get(pos);
            if (cardView != null) {
                // A 200 ms fade to full opacity. A card that is already opaque stays at 1.
                cardView.animate().alpha(1f).setDuration(200).start();
            }
        }
    }

    private void animateMarker(int pos, float alpha) {
        if (markers.containsKey(pos)) {
            ImageView markerImage = markers.get(pos);
            if (markerImage != null) {
                // The alpha is set immediately, without an animation.
                markerImage.setAlpha(alpha);
            }
        }
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
        if (landscape_card_container != null) {
            for (int i = 1; i <= 10; i++) {
                // Only positions that currently hold a card or marker are touched.
                if (cards.containsKey(i)) {
                    FullCardView cardView = cards.get(i);
                    cardView.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
                }
                if (markers.containsKey(i)) {
                    ImageView markerImage = markers.get(i);
                    markerImage.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
                }
            }
        }
    }

    public void showRank(Message rankMessage) {
        // The fallback -1 is not a key in rankToName, so it ends up as empty rank text. A rank of
        // 5 maps to the bull 10 string.
        Integer redRank = rankToName.get(rankMessage.content.get("redRank").asInt(-1));
        Integer blueRank = rankToName.get(rankMessage.content.get("blueRank").asInt(-1));
        String[] redCards = History.parseCards(rankMessage.content.get("redCards").asText());
        String[] blueCards = History.parseCards(rankMessage.content.get("blueCards").asText());
        // A rank with no mapping, which gives null, shows as empty text.
        redBullRank.setText(redRank != null && redRank > 0 ? getResources().getString(redRank) : "");
        blueBullRank.setText(blueRank != null && blueRank > 0 ? getResources().getString(blueRank) : "");
        container_red_card.setVisibility(View.VISIBLE);
        container_blue_card.setVisibility(View.VISIBLE);

        // All markers are made transparent first; only the side checks below turn some of them
        // opaque.
        for (int i = 1; i <= 10; i++) {
            animateMarker(i, 0f);
        }
        if (card_holder1 != null && card_holder2 != null) {

            // The red side needs at least five parsed cards. Each placed card is also faded in,
            // even one still waiting on its delay. Cards whose upper-cased code matches either of
            // the first two red entries keep a transparent marker, and the rest get an opaque one.
            if (redCards.length >= 5) {
                for (int i = 6; i <= 10; i++) {
                    if (cards.containsKey(i)) {
                        FullCardView cardView = cards.get(i);
                        animateCard(i);
                        if (cardView.getCode().toUpperCase().equals(redCards[0]) || cardView.getCode().toUpperCase().equals(redCards[1])) {
                            animateMarker(i, 0f);
                        } else {
                            animateMarker(i, 1f);
                        }
                    }
                }
            }

            // The same rule applies to the blue side, using positions 1 to 5 and the blue card
            // list.
            if (blueCards.length >= 5) {
                for (int i = 1; i <= 5; i++) {
                    if (cards.containsKey(i)) {
                        FullCardView cardView = cards.get(i);
                        animateCard(i);
                        if (cardView.getCode().toUpperCase().equals(blueCards[0]) || cardView.getCode().toUpperCase().equals(blueCards[1])) {
                            animateMarker(i, 0f);
                        } else {
                            animateMarker(i, 1f);
                        }
                    }
                }
            }
        }
    }
}
