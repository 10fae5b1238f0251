package gameplay.casinomobile.controls.cards.blackJack;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class control cards from server in black jack table
 * here is information who control card position, card add,...
 *
 */
public abstract class BlackJackCardsHolder extends FullCardsHolder {

    /**
     * is true when card belong to current player
     */
    public boolean isMine = false;
    /**
     * It connect to point text view
     */
    protected TextView txtPoint;
    /**
     * Number of cards added this round. Cards are keyed by position, so keys run from 1 to
     * countCards. After a split, key 2 is absent until another card arrives.
     */
    protected int countCards = 0;
    /**
     * Decide should we update card position when user add new card
     * if this field is true, position has changed if it false,
     * position can not change
     */
    protected boolean updatePositionWhenAddCard = false;
    protected boolean isSplit = false;
    /**
     * is true when we don't want to hear card sound
     */
    protected boolean isMute = false;
    /**
     * Holds the delayed card placements. reset() clears it so a card queued in one round is not
     * placed after the holder is reset.
     */
    private Handler handler = new Handler();

    public BlackJackCardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Eight slots keyed 1 to 8. add() ignores cards once the holder holds this many.
        positionIndex = new ArrayList<Integer>(
                Arrays.asList(new Integer[]{1, 2, 3, 4, 5, 6, 7, 8}));
    }

    /**
     * Add card from server. Whether it is delayed by 1s or added
     * immediately depends on isDelay().
     *
     * @param code
     */
    protected void add(String code) {
        add(code, false);
    }

    public ArrayList<FullCardView> getCards() {
        if (cards != null && cards.size() != 0) {
            ArrayList<FullCardView> list = new ArrayList<FullCardView>();
            for (Integer key : cards.keySet()) {
                list.add(cards.get(key));
            }
            return list;
        } else {
            return new ArrayList<FullCardView>();
        }
    }

    public int getCountCards() {
        return countCards;
    }

    public void reset() {
        super.reset();
        countCards = 0;
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setTxtPoint(TextView txtPoint) {
        this.txtPoint = txtPoint;
    }

    /**
     * Play the black jack sound when the point is BJ and
     * we allow to hear all sounds
     *
     * @param point
     */
    protected void showPoint(String point) {
        if (!isMute && !Configuration.bj_dealing_old_cards && !Configuration.isGoodRoadShowing()) {
            if (TextUtils.equals(point, "BJ")) {
                SoundManager.append(R.raw.sfx_blackjack);
            }
        }
    }

    protected void updateChildItems() {
        // Re-places every card so earlier cards move to positions computed for the new count.
        // Positions with no card are skipped.
        for (int i = 1; i <= countCards; i++) {
            if (cards.containsKey(i)) {
                place(i, cards.get(i).getCode(), false);
            }
        }
    }

    protected void updatePoint() {
        showPoint(getPoint());
    }

    public void add(final String code, boolean isMine) {
        this.isMine = isMine;

        if (cards == null || cards.size() >= positionIndex.size()) {
            //this cards is already full
            return;
        }

        final int position;

        // Position is fixed here, before any delay. A second add arriving within the delay then
        // takes the next slot instead of sharing this one.
        countCards++;
        position = countCards;

        // Play sound
        if (!isMute && !Configuration.bj_dealing_old_cards && !Configuration.isGoodRoadShowing() && !isSplit) {
            // Only the second card can trigger the perfect pair sound, and only when its
            // lower-cased code equals the first card's code.
            if (countCards == 2 && cards.get(1) != null && TextUtils.equals(cards.get(1).getCode(), code.toLowerCase())) {
                // Play Perfect Pair sound when user get first pair card
                SoundManager.append(R.raw.sfx_bj_perfect_pair);
            }
        }

        // Positions must be recomputed before placing, because the layout depends on the new
        // countCards.
        if (updatePositionWhenAddCard) {
            setupPosition();
        }

        int delay = 0;

        // If current split or the action is load past rounds, card will not be delay
        if (!isSplit && !Configuration.bj_dealing_old_cards) {
            // The 1000 ms delay never applies to a split hand or to replayed old rounds. Otherwise
            // isDelay() decides.
            if (isDelay()) {
                delay = 1000;
            }
        }
        if (delay == 0) { // Not delay
            place(position, code, false);
            updateChildItems();
            updatePoint();
        } else { // Delay
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    place(position, code, false);
                    updateChildItems();
                    updatePoint();
                }
            }, delay);
        }
    }

    protected void showPoint(String point, TextView txtPoint) {
        if (txtPoint != null) {
            txtPoint.setText(point);
            // A point of "0" hides the label but keeps its space.
            if (TextUtils.equals(point, "0")) {
                txtPoint.setVisibility(View.INVISIBLE);
            } else {
                txtPoint.setVisibility(View.VISIBLE);
            }
            // Any point text containing the bust string turns red. All other text is reset to
            // white.
            if (point.contains(getContext().getResources().getString(R.string.bust))) {
                txtPoint.setTextColor(Color.RED);
            } else {
                txtPoint.setTextColor(Color.WHITE);
            }
        }
    }

    protected abstract boolean isDelay();

    /**
     * Get the point text of the cards
     *
     * @return point text
     */
    protected abstract String getPoint();
}
