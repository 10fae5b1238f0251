/*
 * Models one colour-dice round result. The string constructor splits a '#'-separated list of dice
 * and sums them, then sets the tie, small, big, even and odd flags from the total. red, blue and
 * green report big, small and tie so that trend code can sort the round. pearlText gives the
 * matching short label, and annouceResult queues the dice points and the big or small call. init
 * resets the green counter and increaseGreenCount raises it; both are called from outside.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ColordiceResult extends GameResult{
    @JsonProperty("roundid")
    public long roundId;
    public int shoe, round, table;
    public String cards, result;
    /**
     * Both constructors set these boxed flags to false, so the accessors below never unbox a null.
     */
    private Boolean small, big, tie, even, odd;
    private int mGreenCount;
    public int total = 0;
    public ArrayList<Integer> dices;

    public ColordiceResult(){
        small = big = tie = even = odd = false;
    }

    @Override
    public boolean red() {
        return big();
    }

    @Override
    public boolean blue() {
        return small();
    }

    @Override
    public boolean green() {
        return tie();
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
        // Big is checked before small, so a result with neither flag gets the tie label, including
        // a total outside 3 to 36.
        if (big()) return context.getString(R.string.big_short);
        else if (small()) return context.getString(R.string.small_short);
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

    /**
     * Needs dices to be filled. The string constructor fills it, but the no-argument constructor
     * leaves it null.
     */
    public int getDice(int index) {
        return dices.get(index).intValue();
    }

    public long roundId() {
        return roundId;
    }

    public Boolean tie() {
        return tie;
    }

    public Boolean big() {
        return big;
    }

    public Boolean small() {
        return small;
    }

    public Boolean even() {
        return even;
    }

    public Boolean odd() {
        return odd;
    }

    public void annouceResult(){

        // Reads the first three dice, so the result needs at least three values. A tie queues the
        // points but no big or small sound.
        SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(0)));
        SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(1)));
        SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(2)));
        if (big) {
            SoundManager.append(R.raw.sfx_big);
        }
        else if (small) {
            SoundManager.append(R.raw.sfx_small);
        }
    }

    public ColordiceResult(String result){
        small = big = tie = even = odd = false;
        this.result = result;
        // Each '#'-separated part must be an integer or parseInt throws NumberFormatException; for
        // example "4#5#6" gives dice 4, 5 and 6 and a total of 15.
        String part[] = result.split("#");
        this.dices = new ArrayList<Integer>();
        this.total = 0;
        for (int i=0; i<part.length; i++){
            int dice = Integer.parseInt(part[i]);
            this.dices.add(dice);
            this.total += dice;
        }
        // 13 and 26 are ties and are cut out of the small and big ranges below, so a tie is never
        // also small or big.
        if (this.total==13||this.total==26){
            this.tie = true;
        }
        if (this.total>=3 && this.total<=19){
            if (this.total!=13){
                this.small = true;
            }
        }
        else if (this.total>=20 && this.total<=36){
            if (this.total!=26){
                this.big = true;
            }
        }

        // Ties also lose their parity: a total of 26 is not even and 13 is not odd, while the 15
        // in the example above is both odd and small.
        this.even = this.total%2==0 && this.total!=26;
        this.odd = this.total%2==1 && this.total!=13;
    }

    @Override
    public boolean equals(Trendable rhs) {
        // Compares only the three trend colours and ignores the round id and dice, so two
        // different small rounds count as equal.
        return  rhs!=null &&
                rhs instanceof ColordiceResult &&
                red() == rhs.red() &&
                blue() == rhs.blue() &&
                green() == rhs.green();
    }

}
