/*
 * Wraps one banker-versus-player round. result is a flag string read by position through is, and
 * cards holds the dealt hands separated by '#'. Banker, player and tie become the red, blue and
 * green trend colours, and banker and player pairs become the upper and lower marks. annouceResult
 * recomputes the winning hand's point from cards to choose the spoken point.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class Fabulous4Result extends GameResult {
    @JsonProperty("roundid")
    public long roundId;
    public int shoe, round, table;
    public String cards;
    public String result;

    /**
     * Trend counter that init zeroes and increaseGreenCount raises.
     */
    private int mGreenCount;

    /**
     * Indices into result. For example, "1001000" sets BANKER at 0 and BANKER_PAIR at 3, so red
     * and hasUpper both return true.
     */
    public static int PLAYER                = 1;
    public static int TIE                   = 2;
    public static int BANKER_PAIR           = 3;
    public static int PLAYER_PAIR           = 4;
    public static int BANKER_FABULOUS4      = 5;
    public static int PLAYER_FABULOUS4      = 6;
    public static int BANKER                = 0;

    public Fabulous4Result(String result) {
        this.result = result;
    }

    public Fabulous4Result() { }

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
    public int greenCount() {
        return mGreenCount;
    }

    @Override
    public void init() {
        mGreenCount = 0;
    }

    @Override
    public void increaseGreenCount() {
        ++mGreenCount;
    }

    @Override
    public String pearlText(Context context) {
        // Banker is checked first, and a string with neither banker nor player set gets the tie
        // label.
        if (isBanker()) return context.getString(R.string.banker_short);
        else if (isPlayer()) return context.getString(R.string.player_short);
        else return context.getString(R.string.tie_short);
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

    public boolean equals(Trendable rhs) {
        // Compares the three colours only, so pairs and Fabulous 4 flags do not affect a trend
        // match.
        return  rhs!=null &&
                rhs instanceof Fabulous4Result &&
                red() == rhs.red() &&
                blue() == rhs.blue() &&
                green() == rhs.green();
    }


    public void annouceResult(){

        // Needs cards with the player hand before the first '#' and the banker hand after it. The
        // banker hand is read both for banker wins and for ties.
        String part[] = cards.split("#");
        String card[] = History.parseCards(isPlayer() ? part[0] : part[1]);
        int value = 0;
        for (String string : card) {
            Card c = new Card(string);
            // Cards worth 10 or more add nothing, and the sum drops by 10 whenever it reaches 10,
            // which keeps it between 0 and 9. For example, 7 then 5 gives 12, stored as 2, so
            // sfx_point2 is queued.
            if (c.getValue() < 10) {
                value += c.getValue();
                if (value >= 10) value -= 10;
            }
        }
        if (isBanker()) {
            SoundManager.append(R.raw.sfx_banker_wins_on);
            SoundManager.appendWithStringID("sfx_point"+value);
        }
        else if (isPlayer()) {
            SoundManager.append(R.raw.sfx_player_wins_on);
            SoundManager.appendWithStringID("sfx_point"+value);
        }
        else {
            // A tie whose counted point is 0 queues only the tie sound, with no point call.
            if (value == 0) {
                SoundManager.append(R.raw.sfx_tie_on_baccarat);
            }
            else {
                SoundManager.append(R.raw.sfx_tie_on);
                SoundManager.appendWithStringID("sfx_point"+value);
            }
        }
    }


    public boolean is(int index) {
        // Throws if result is null or not longer than index; only '1' counts as set.
        return result.charAt(index) == '1';
    }

    public long roundId() {
        return roundId;
    }

    public boolean isTie() {
        return is(TIE);
    }

    public boolean isBankerPair() {
        return is(BANKER_PAIR);
    }

    public boolean isPlayerPair() {
        return is(PLAYER_PAIR);
    }

    public boolean isBankerFabulous4() {
        return is(BANKER_FABULOUS4);
    }

    public boolean isPlayerFabulous4() {
        return is(PLAYER_FABULOUS4);
    }

    public boolean isPlayer() {
        return is(PLAYER);
    }

    public boolean isBanker() {
        return is(BANKER);
    }

}
