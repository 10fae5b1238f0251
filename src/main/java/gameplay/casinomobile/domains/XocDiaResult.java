/*
 * Holds one round's result as a count, numberRed, parsed from the result string, and classifies it
 * for trend displays. Counts 0, 2 and 4 are even; 1 and 3 are odd; 3 and 4 are big; 0 and 1 are
 * small. When subType is 2, red and blue mean big and small and a count of 2 is green; otherwise
 * red and blue mean even and odd and green is never set. mGreenCount is a counter that init resets
 * and increaseGreenCount advances.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import org.codehaus.jackson.annotate.JsonProperty;

public class XocDiaResult extends GameResult {
    /**
     * Item codes that is() accepts; ZERO through FOUR sit 4 above the count they test.
     */
    public static final int BIG = 0;
    public static final int SMALL = 1;
    public static final int ODD = 2;
    public static final int EVEN = 3;
    public static final int ZERO = 4; // 0
    public static final int ONE = 5; // 1
    public static final int TWO = 6; // 2
    public static final int THREE = 7; // 3
    public static final int FOUR = 8; // 4


    private int mGreenCount;


    public int table;
    public int shoe;
    public int round;
    public int numberRed = 0;
    @JsonProperty("roundid")
    public long roundId;
    public String result;

    @Override
    public boolean hasLower() {
        return false;
    }

    @Override
    public boolean hasUpper() {
        return false;
    }
    @Override
    public long roundId() {
        return roundId;
    }

    public XocDiaResult() {

    }

    /**
     * Any text that is not an integer leaves numberRed at 0, which then reads as even and small.
     */
    public XocDiaResult(String result) {
        this.result = result;
        try {
            this.numberRed = Integer.parseInt(result);
        }
        catch (Exception ex){
            this.numberRed = 0;
        }

    }

    @Override
    public boolean red() {
        if(subType == 2)
        {
            return this.isBig();
        }

        return this.isEven();
    }

    @Override
    public boolean blue() {
        if(subType == 2)
        {
            return this.isSmall();
        }

        return this.isOdd();
    }

    /**
     * The pearl cell shows the bare count, such as "3".
     */
    @Override
    public String pearlText(Context context) {
        return String.valueOf(numberRed);
    }

    /**
     * Compares only the red, blue and green flags, so two different counts can be equal, such as 0
     * and 4 when subType is not 2.
     */
    @Override
    public boolean equals(Trendable trendable) {
        if (!(trendable instanceof XocDiaResult)) {
            return false;
        }

        return (this.red() == trendable.red() && this.blue() == trendable.blue() && this.green() == trendable.green());
    }

    public boolean isEven() {
        return ((this.numberRed == 0) || (this.numberRed == 2) || (this.numberRed == 4));
    }

    public boolean isOdd() {
        return ((this.numberRed == 1) || (this.numberRed == 3));
    }

    public boolean isBig() {
        return ((this.numberRed == 3) || (this.numberRed == 4));
    }

    public boolean isSmall() {
        return ((this.numberRed == 0) || (this.numberRed == 1));
    }

    /**
     * Counts outside 0..4 play nothing. For 3, the sound id "sfx_point3" is queued first, then the
     * odd sound.
     */
    @Override
    public void annouceResult() {

        if(numberRed<0 || numberRed>4){
            return;
        }

        SoundManager.appendWithStringID("sfx_point"+String.valueOf(numberRed) );



        if(isOdd()){
            SoundManager.append(R.raw.sfx_odd);
        }else{
            SoundManager.append(R.raw.sfx_even);
        }

    }

    /**
     * Example: is(THREE) checks numberRed == 7 - 4, that is 3. Unknown codes return false.
     */
    @Override
    public boolean is(int item) {
        switch (item) {
            default:
                return false;
            case ODD:
                return isOdd();
            case EVEN:
                return isEven();
            case ZERO:
            case ONE:
            case TWO:
            case THREE:
            case FOUR:
                // point items map to red counts 0..4
                return numberRed == item - XocDiaResult.ZERO;
            case SMALL:
                return isSmall();
            case BIG:
                return isBig();
        }
    }

    /**
     * Two red pieces are neither big nor small, so with subType 2 they count as green.
     */
    @Override
    public boolean green() {
        if (this.subType == 2)
            return this.numberRed == 2;

        return false;
    }

    @Override
    public void init() {
        mGreenCount = 0;
    }

    @Override
    public void increaseGreenCount() {
        mGreenCount++;
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }


}
