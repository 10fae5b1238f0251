/*
 * Holds one baccarat round's outcome and derives hand points and trend flags from it. The result
 * field is a row of '0'/'1' flags read by position through is(), using the index constants below.
 * The cards field holds the player and banker hands separated by '#' and parsed by
 * History.parseCards. Point totals come from getCardPoint. The Trendable overrides map banker,
 * player and tie to red, blue and green, and the two pair flags to the upper and lower marks.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class BaccaratResult extends GameResult {

    /**
     * These are positions in the result flag string; for example, a result starting "010" sets the
     * flag at PLAYER.
     */
    public static int PLAYER = 1;
    public static int TIE = 2;
    public static int BANKER = 0;
    public static int PLAYER_NATURAL_9 = 10;
    public static int BANKER_NATURAL_9 = 9;
    public static int PLAYER_NATURAL_8 = 8;
    public static int BANKER_NATURAL_8 = 7;
    public static int BIG = 5;
    public static int SMALL = 6;
    public static int PLAYER_PAIR = 4;
    public static int BANKER_PAIR = 3;
    public static int SUPER_SIX_PLUS = 11;

    public int round;
    public String cards;
    public int table;
    public int shoe;
    @JsonProperty("roundid")
    public long roundId;
    public String result;
    /**
     * Counter driven only through init, increaseGreenCount and greenCount; it starts at 0.
     */
    private int mGreenCount;

    public BaccaratResult() {
    }

    /**
     * Sums card values modulo 10. Tens and face cards (value 10 and up) add nothing, and 10 is
     * subtracted whenever the running total reaches 10. For example, 9 then 5 gives 9, then 14,
     * then 4. Each string needs at least two characters with the rank second, or Card throws.
     */
    public static int getCardPoint(String[] cards) {

        int point = 0;

        for (String cardStr : cards) {
            Card card = new Card(cardStr);

            if (card.getValue() >= 10)
                continue;

            point += card.getValue();

            if (point >= 10)
                point -= 10;
        }

        return point;

    }

    public BaccaratResult(String result) {
        this.result = result;
    }

    @Override
    public boolean is(int type) {
        // Flags beyond the end of the result string count as not set
        if (type >= result.length())
            return false;
        return result.charAt(type) == '1';
    }

    public boolean isPlayer() {
        return is(PLAYER);
    }

    public boolean isTie() {
        return is(TIE);
    }

    public boolean isBanker() {
        return is(BANKER);
    }

    public boolean isPlayerNatural9() {
        return is(PLAYER_NATURAL_9);
    }

    public boolean isPlayerNatural8() {
        return is(PLAYER_NATURAL_8);
    }

    public boolean isBankerNatural9() {
        return is(BANKER_NATURAL_9);
    }

    public boolean isBankerNatural8() {
        return is(BANKER_NATURAL_8);
    }

    public boolean isBig() {
        return is(BIG);
    }

    public boolean isSmall() {
        return is(SMALL);
    }

    public boolean isPlayerPair() {
        return is(PLAYER_PAIR);
    }

    public boolean isBankerPair() {
        return is(BANKER_PAIR);
    }

    public boolean isSuperSixPlus() {
        return is(SUPER_SIX_PLUS);
    }

    /*Baccarat specific commands*/

    public boolean isBankerNaturalFromCards() {
        // Any failure, such as null cards or no banker part after '#', falls through to false.
        try {
            String bankerCards = cards.split("#")[1];

            String[] bankerCardValues = History.parseCards(bankerCards);

            // Only a two-card hand counts here, and it qualifies with a point of 8 or 9.
            if (bankerCardValues.length == 2) {
                int bankerCardCount = getCardPoint(bankerCardValues);

                if (bankerCardCount >= 8)
                    return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public boolean isPlayerNaturalFromCards() {
        try {
            String playerCards = cards.split("#")[0];

            String[] playerCardValues = History.parseCards(playerCards);

            if (playerCardValues.length == 2) {

                int playerCardCount = getCardPoint(playerCardValues);

                if (playerCardCount >= 8)
                    return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    public String pearlText(Context context) {
        // Banker is tested first, so a string with both flags set shows the banker label.
        if (isBanker())
            return context.getString(R.string.banker_short);
        if (isPlayer())
            return context.getString(R.string.player_short);
        return context.getString(R.string.tie_short);
    }

    @Override
    public boolean red() {
        return isBanker();
    }

    @Override
    public boolean blue() {
        return isPlayer();
    }

    @Override
    public boolean green() {
        return isTie();
    }

    @Override
    public boolean hasUpper() {
        return isBankerPair();
    }

    @Override
    public boolean hasLower() {
        return isPlayerPair();
    }

    @Override
    public void init() {
        mGreenCount = 0;
    }

    @Override
    public void increaseGreenCount() {
        mGreenCount += 1;
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }

    @Override
    public void annouceResult() {
        String[] cardVals = this.cards.split("#");
        // Only a player win picks index 0, so banker wins and ties both read the banker's hand at
        // index 1.
        int winCard = isPlayer() ? 0 : 1;
        int point = getCardPoint(History.parseCards(cardVals[winCard]));

        if (isBanker()) {
            SoundManager.append(R.raw.sfx_banker_wins_on);
            // The point picks a sound by name; for example, a point of 7 looks up "sfx_point7".
            SoundManager.appendWithStringID("sfx_point" + point);
        } else if (isPlayer()) {
            SoundManager.append(R.raw.sfx_player_wins_on);
            SoundManager.appendWithStringID("sfx_point" + point);
        } else if (point == 0) {
            SoundManager.append(R.raw.sfx_tie_on_baccarat);
        } else {
            SoundManager.append(R.raw.sfx_tie_on);
            SoundManager.appendWithStringID("sfx_point" + point);
        }
    }

    @Override
    public long roundId() {
        return roundId;
    }

    public Boolean isBanker6() {
        if (isBanker()) {
            String bankerCards = cards.split("#")[1];
            int val = getCardPoint(History.parseCards(bankerCards));

            if (val == 6)
                return true;
        }
        return false;
    }

    public Boolean isTieOnNatural() {
        if (isTie()) {

            String[] blocks = this.cards.split("#");
            String[] playerCards = History.parseCards(blocks[0]);
            String[] bankerCards = History.parseCards(blocks[1]);

            // True when at least one hand has exactly two cards and at least one hand has 8 or 9;
            // the two tests need not refer to the same hand.
            if (playerCards.length == 2 || bankerCards.length == 2) {
                if (getCardPoint(playerCards) >= 8 || getCardPoint(bankerCards) >= 8)
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Trendable trendable) {
        // Compares only the red, blue and green flags, so results from different rounds or with
        // different pair flags are equal when the winner matches.
        return (trendable != null &&
                trendable instanceof BaccaratResult &&
                red() == trendable.red() &&
                blue() == trendable.blue() &&
                green() == trendable.green());
    }
}
