/*
 * Represents one blackjack round whose card string lists each seat's cards, and pulls the banker's
 * seat out of it for display. getArrayBankerCards splits the string itself and hands the banker
 * segment to CommonUtils.parseArrayCards. The other banker getters go through
 * CommonUtils.parseBackJackCards and read seat BANKER_SEAT from the resulting table. The Trendable
 * side is mostly inert: there are no red, blue, green, upper or lower marks, no announcement and
 * no pearl text.
 */
package gameplay.casinomobile.domains;

import android.content.Context;
import android.text.TextUtils;

import gameplay.casinomobile.controls.cards.CardValue;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonProperty;

public class BlackJackResult extends GameResult {
    // Seat number under which the banker's cards are stored
    private static final int BANKER_SEAT = 50;

    @Override
    public long roundId() {
        return roundId;
    }

    @JsonProperty("roundid")
    public long roundId;
    public int round;
    public String cards;
    public int table;
    public int shoe;
    public String result;
    private int mGreenCount;

    public BlackJackResult() {
    }

    public BlackJackResult(String result) {
        this.result = result;
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public void annouceResult() {

    }

    @Override
    public boolean hasLower() {
        return false;
    }

    @Override
    public void init() {
        mGreenCount = 0;
    }

    @Override
    public boolean is(int type) {
        // Reads the '0'/'1' flag at position type of the result string.
        return result.charAt(type) == '1';
    }

    @Override
    public boolean red() {
        return false;
    }

    @Override
    public boolean blue() {
        return false;
    }

    @Override
    public boolean green() {
        return false;
    }

    @Override
    public void increaseGreenCount() {
        mGreenCount++;
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }

    @Override
    public boolean equals(Trendable trendable) {
        // red, blue and green are all false for this class, so any two BlackJackResult instances
        // compare equal.
        return (trendable != null &&
                trendable instanceof BlackJackResult &&
                red() == trendable.red() &&
                blue() == trendable.blue() &&
                green() == trendable.green());
    }

    public String getFinalBankerPoint() {
        return CommonUtils.getFinalPoint(CommonUtils.countBlackJackPointWithoutCards(getArrayBankerCards(), false, true));

    }

    public Hashtable<Integer, CardValue> getArrayBankerCards() {
        // Null or empty cards yields null rather than an empty table.
        if (TextUtils.isEmpty(cards))
            return null;
        String cardString = null;
        // Items are separated by '$' and each reads seat#cards; for example, "3#abc$50#def" passes
        // "def" to parseArrayCards. Items that do not split into exactly two parts are skipped.
        String[] providerCardsItems = cards.split("\\$");
        for (String item : providerCardsItems) {
            String[] parts = item.split("#");
            if (parts.length == 2) {
                cardString = parts[1];
                int seat;
                try {
                    seat = Integer.parseInt(parts[0]);
                } catch (Exception ex) {
                    // A non-numeric seat ends the search with null, even if the banker's item
                    // comes later.
                    return null;
                }
                if (seat == BANKER_SEAT) {
                    return CommonUtils.parseArrayCards(cardString);
                }
            }
        }
        return null;
    }

    public String[] getBankerCards() {
        Hashtable<Integer, Hashtable<Integer, FullCardView>> bankerCard = CommonUtils.parseBackJackCards(cards);
        if (bankerCard.containsKey(BANKER_SEAT)) {
            Set<Integer> bankerKeys = bankerCard.get(BANKER_SEAT).keySet();
            // Resource names follow the key set's iteration order, which Hashtable does not
            // guarantee to be sorted by key.
            String[] bankerCardResources = new String[bankerKeys.size()];
            int count = 0;
            for (Integer card : bankerKeys) {
                // Builds names such as profile_card_full_10h from rank "t" and suit "h"; 't' is
                // widened to "10" before formatting.
                bankerCardResources[count] = String.format("profile_card_full_%s%s",
                        bankerCard.get(BANKER_SEAT).get(card).getRank().replace("t", "10"),
                        bankerCard.get(BANKER_SEAT).get(card).getSuit());
                count++;
            }
            return bankerCardResources;
        }
        // Null when the card string has no banker seat.
        return null;
    }

    public String getBankerPoint() {
        Hashtable<Integer, Hashtable<Integer, FullCardView>> bankerCards = CommonUtils.parseBackJackCards(cards);
        if (bankerCards.containsKey(BANKER_SEAT)) {
            return CommonUtils.getFinalPoint(CommonUtils.countBlackJackPoint(bankerCards.get(BANKER_SEAT), false, true));
        }
        return null;
    }

    public ArrayList<FullCardView> getBankerCardsView() {
        ArrayList<FullCardView> fullCardViews = new ArrayList<>();
        Hashtable<Integer, Hashtable<Integer, FullCardView>> bankerCard = CommonUtils.parseBackJackCards(cards);
        if (bankerCard.containsKey(BANKER_SEAT)) {
            for (Integer card : bankerCard.get(BANKER_SEAT).keySet()) {
                fullCardViews.add(bankerCard.get(BANKER_SEAT).get(card));
            }

        }
        // Returns an empty list, not null, when no banker seat is present.
        return fullCardViews;
    }

    @Override
    public String pearlText(Context context) {
        return null;
    }
}
