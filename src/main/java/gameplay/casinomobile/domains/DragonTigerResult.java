/*
 * Holds one dragon-tiger round whose outcome arrives as a flag string, where a '1' at a fixed
 * position marks each outcome and the static indices name those positions. Every query method goes
 * through the is lookup. red, blue and green map dragon, tiger and tie onto the trend colours that
 * equals, pearlText and annouceResult build on. Separately, getCardPoint sums the values of a set
 * of cards.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import org.codehaus.jackson.annotate.JsonProperty;

public class DragonTigerResult extends GameResult {
    @JsonProperty("roundid")
    public long roundId;
    public int shoe, round, table;
    public String cards;
    public String result;
    /**
     * Trend counter that init zeroes and increaseGreenCount raises; nothing else in the class
     * changes it.
     */
    private int mGreenCount;

    /**
     * Positions within the result string. For example, "0100100" sets TIGER at 1 and TIGER_ODD at
     * 4, so isTiger and isTigerOdd are true and every other query is false.
     */
    public static int TIGER         = 1;
    public static int DRAGON        = 0;
    public static int TIE           = 2;
    public static int TIGER_ODD     = 4;
    public static int DRAGON_ODD    = 3;
    public static int TIGER_EVEN    = 6;
    public static int DRAGON_EVEN   = 5;

    public DragonTigerResult(String result) {
        this.result = result;
    }

    public DragonTigerResult() { }

    @Override
    public boolean red() {
        return isDragon();
    }

    @Override
    public boolean blue() {
        return isTiger();
    }

    @Override
    public boolean green() {
        return isTie();
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }

    @Override
    public void increaseGreenCount() {
        ++mGreenCount;
    }

    @Override
    public void init() {
        mGreenCount = 0;
    }

    @Override
    public void annouceResult() {
        // Tiger is checked first, and any result with neither tiger nor dragon set queues the tie
        // sound.
        if (isTiger()) SoundManager.append(R.raw.sfx_tiger_wins);
        else if (isDragon()) SoundManager.append(R.raw.sfx_dragon_wins);
        else SoundManager.append(R.raw.sfx_tie);
    }

    @Override
    public String pearlText(Context context) {
        // Dragon is checked before tiger, and anything else falls through to the tie label.
        if (isDragon()) return context.getString(R.string.dragon_short);
        else if (isTiger()) return context.getString(R.string.tiger_short);
        else return context.getString(R.string.tie_short);
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    @Override

    public boolean equals(Trendable rhs) {
        // Matches on the three colours only, ignoring the round id and the odd and even flags.
        return  rhs!=null &&
                rhs instanceof DragonTigerResult &&
                red() == rhs.red() &&
                blue() == rhs.blue() &&
                green() == rhs.green();
    }

    public long roundId() {
        return roundId;
    }

    /**
     * result must be non-null and longer than index, or charAt throws; the no-argument constructor
     * leaves result null. Any character other than '1' counts as unset.
     */
    public boolean is(int index) {
        return result.charAt(index) == '1';
    }

    public boolean isTie() {
        return is(TIE);
    }

    public boolean isTiger() {
        return is(TIGER);
    }

    public boolean isDragon() {
        return is(DRAGON);
    }

    public boolean isTigerOdd() {
        return is(TIGER_ODD);
    }

    public boolean isDragonOdd() {
        return is(DRAGON_ODD);
    }

    public boolean isTigerEven() {
        return is(TIGER_EVEN);
    }

    public boolean isDragonEven() {
        return is(DRAGON_EVEN);
    }

    /**
     * Adds Card.getValue for every card string with no cap or modulo, so the point can exceed 9.
     */
    public static int getCardPoint(String[] cards) {
        int point = 0;
        for (String string : cards) {
            point += new Card(string).getValue();
        }
        return point;
    }
}
