/*
 * Wraps one bull fight round's result as a string of '0'/'1' flags read by position. There are
 * indexes for red, blue, tie, each bull level, and double and super bull. Only the red, blue and
 * tie flags feed the Trendable view, as red, blue and green; pair marks and announcements are not
 * used.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import org.codehaus.jackson.annotate.JsonProperty;

public class BullFightResult extends GameResult {

    /**
     * Flag positions in result: 0 to 2 are the winner, 3 to 12 the bull levels, and 13 and 14
     * double and super bull.
     */
    public static int RED = 0;
    public static int BLUE = 1;
    public static int TIE = 2;
    public static int BULL_1 = 3;
    public static int BULL_2 = 4;
    public static int BULL_3 = 5;
    public static int BULL_4 = 6;
    public static int BULL_5 = 7;
    public static int BULL_6 = 8;
    public static int BULL_7 = 9;
    public static int BULL_8 = 10;
    public static int BULL_9 = 11;
    public static int BULL_10 = 12;
    public static int DOUBLE_BULL = 13;
    public static int SUPER_BULL = 14;

    public int round;
    public String cards;
    public int table;
    public int shoe;
    @JsonProperty("roundid")
    public long roundId;
    public String result;
    private int mGreenCount;

    /**
     * This is the only constructor, so every instance starts with a result string; the other
     * fields keep their defaults.
     */
    public BullFightResult(String result) {
        this.result = result;
    }

    @Override
    public boolean is(int type) {
        return this.result.charAt(type) == '1';
    }

    @Override
    public boolean red() {
        return isRedBull();
    }

    @Override
    public boolean blue() {
        return isBlueBull();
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
    public long roundId() {
        return this.roundId;
    }

    @Override
    public String pearlText(Context context) {
        // Red is checked before blue, and anything else, including a result with no winner flag
        // set, gets the tie label.
        if (isRedBull())
            return context.getString(R.string.bull_fight_red_bull_short);
        if (isBlueBull())
            return context.getString(R.string.bull_fight_blue_bull_short);
        return context.getString(R.string.tie_short);
    }

    public boolean isRedBull() {
        return is(RED);
    }

    public boolean isBlueBull() {
        return is(BLUE);
    }

    @Override
    public boolean green() {
        return isTie();
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    public boolean isTie() {
        return is(TIE);
    }


    @Override
    public void annouceResult() {
    }

    @Override
    public boolean equals(Trendable trendable) {
        // Matches on the winner flags only, so bull levels and double or super bull do not affect
        // equality.
        return (trendable != null &&
                trendable instanceof BullFightResult &&
                red() == trendable.red() &&
                blue() == trendable.blue() &&
                green() == trendable.green());
    }

    public boolean isSuperBull() {
        return is(SUPER_BULL);
    }

    public boolean isDoubleBull() {
        return is(DOUBLE_BULL);
    }
}
