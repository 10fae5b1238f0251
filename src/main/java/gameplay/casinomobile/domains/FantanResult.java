/*
 * Describes one fantan round through a flag string read by position. The flags cover odd, even,
 * the four fan numbers, the nim and kwok bets, and small, big and tie. The class opts out of
 * trends: every colour is false, greenCount is 0, pearlText is null and equals is always false.
 * annouceResult turns the fan flag and the big or small flag into sounds, and getTotalValue sums
 * card values from cards.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class FantanResult extends GameResult {
    @JsonProperty("roundid")
    public long roundId;
    public int shoe, round, table;
    public String cards;
    public String result;

    /**
     * Positions in result. A string shorter than 25 characters leaves the later flags unset,
     * because is returns false past the end.
     */
    public static int EVEN       = 1;
    public static int ODD        = 0;
    public static int FAN1       = 2;
    public static int FAN2       = 3;
    public static int FAN3       = 4;
    public static int FAN4       = 5;
    public static int ONENIM2    = 6;
    public static int ONENIM3    = 7;
    public static int ONENIM4    = 8;
    public static int TWONIM1    = 9;
    public static int TWONIM3    = 10;
    public static int TWONIM4    = 11;
    public static int THREENIM1  = 12;
    public static int THREENIM2  = 13;
    public static int THREENIM4  = 14;
    public static int FOURNIM1   = 15;
    public static int FOURNIM2   = 16;
    public static int FOURNIM3   = 17;
    public static int KWOK1AND2  = 18;
    public static int KWOK1AND4  = 19;
    public static int KWOK2AND3  = 20;
    public static int KWOK3AND4  = 21;
    public static int SMALL      = 22;
    public static int BIG        = 23;
    public static int TIE        = 24;

    public FantanResult(String result) {
        this.result = result;
    }

    public FantanResult() { }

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
    public int greenCount() {
        return 0;
    }

    /**
     * Does nothing, matching greenCount, which stays 0 for this game.
     */
    @Override
    public void increaseGreenCount() { }

    @Override
    public void init() { }

    @Override
    public String pearlText(Context context) {
        return null;
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    public void annouceResult(){
        // A fan of 0, which means no fan flag is set, queues no number sound. Big is checked
        // before small, and if neither is set no size sound plays.
        int fan = fan();
        if (fan == 1) {
            SoundManager.append(R.raw.sfx_num1);
        }
        else if (fan == 2) {
            SoundManager.append(R.raw.sfx_num2);
        }
        else if (fan == 3) {
            SoundManager.append(R.raw.sfx_num3);
        }
        else if (fan == 4) {
            SoundManager.append(R.raw.sfx_num4);
        }

        if (big()) {
            SoundManager.append(R.raw.sfx_big);
        }
        else if (small()) {
            SoundManager.append(R.raw.sfx_small);
        }
    }

    public int getTotalValue() {
        int value = 0;
        // Each '#'-separated part is expanded by History.parseCards, and the value of every card
        // in every part is added, so a null cards throws here.
        String part[] = cards.split("#");
        for (int i=0; i<part.length; i++){
            String card[] = History.parseCards(part[i]);
            for (String string : card) {
                value += new Card(string).getValue();
            }
        }

        return value;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    @Override
    public boolean equals(Trendable rhs) {
        // Always false, even for the same object, so no two fantan results ever match as a trend.
        return false;
    }

    public boolean is(int index) {
        // Guards against null and short strings by returning false instead of throwing. For
        // example, "001" sets only FAN1, so fan returns 1 and big, small and tie read false.
        return result!=null&&index<result.length() && result.charAt(index) == '1';
    }

    public long roundId() {
        return roundId;
    }

    public Boolean tie() {
        return is(TIE);
    }

    public Boolean odd() {
        return is(ODD);
    }

    public Boolean even() {
        return is(EVEN);
    }

    public Boolean small() {
        return is(SMALL);
    }

    public Boolean big() {
        return is(BIG);
    }

    public int fan() {
        // Checks in index order, so if several fan flags were set, the lowest number wins.
        if (is(FAN1)) return 1;
        if (is(FAN2)) return 2;
        if (is(FAN3)) return 3;
        if (is(FAN4)) return 4;
        return 0;
    }

}
