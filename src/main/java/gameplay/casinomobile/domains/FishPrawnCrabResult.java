/*
 * Models one three-dice round. The string constructor reads one digit per die, totals the dice and
 * sets triple, doubles with its repeated face, big, small, even and odd. Triple maps to the green
 * trend colour, big to red and small to blue, and those flags drive pearlText, equals and
 * annouceResult. Every non-triple is exactly one of big or small, so only a triple shows the
 * triple label.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class FishPrawnCrabResult extends GameResult{
    @JsonProperty("roundid")
    public long roundId;
    public int shoe, round, table;
    public String cards, result;
    /**
     * Both constructors start these at false, and a triple keeps big, small, even and odd all
     * false.
     */
    private Boolean small, big, doubles, triple, even, odd;
    /**
     * Face values of the triple or of the paired die, or 0 when there is none.
     */
    private int doubleDice, tripleDice;
    private int mGreenCount;
    public int total = 0;
    public ArrayList<Integer> dices;


    public FishPrawnCrabResult(){

        small = big = doubles = triple = even = odd = false;
        doubleDice = tripleDice = 0;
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
        return triple();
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
    public String pearlText(Context context) {
        // Big and small are both false only for a triple or for an instance made by the
        // no-argument constructor, and either case falls through to the triple label.
        if (big()) return context.getString(R.string.big_short);
        else if (small()) return context.getString(R.string.small_short);
        else return context.getString(R.string.triple_short);
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    public int getDice(int index) {
        return dices.get(index).intValue();
    }

    public int tripleDice() {
        return tripleDice;
    }

    public int doubleDice() {
        return doubleDice;
    }

    public long roundId() {
        return roundId;
    }

    public Boolean triple() {
        return triple;
    }

    public Boolean doubles() {
        return doubles;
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
        // A triple queues only its triple sound. Otherwise three point sounds are queued and then
        // big or small; this reads dices, which the no-argument constructor leaves null.
        if (triple) {
            SoundManager.appendWithStringID("sfx_triple" + tripleDice);
        }
        else {
            SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(0)));
            SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(1)));
            SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(2)));
            if (big) {
                SoundManager.append(R.raw.sfx_big);
            }
            else {
                SoundManager.append(R.raw.sfx_small);
            }
        }
    }

    public FishPrawnCrabResult(String result){
        small = big = doubles = triple = even = odd = false;
        doubleDice = tripleDice = 0;
        this.result = result;

        this.dices = new ArrayList<Integer>();
        this.total = 0;
        // Each character must be a digit or parseInt throws. Any digits past the third still add
        // to total, but only the first three dice are compared.
        for (int i=0; i<result.length(); i++){
            int dice = Integer.parseInt(""+result.charAt(i));
            this.dices.add(dice);
            this.total += dice;
        }

        // Example "353": not a triple, but dice 0 and 2 match, so doubles is true and doubleDice
        // is 3. The total of 11 makes it big and odd.
        this.triple = dices.get(0)==dices.get(1) && dices.get(1)==dices.get(2);
        if (this.triple){
            tripleDice = dices.get(0);
        }
        else {
            this.doubles = dices.get(0) == dices.get(1) || dices.get(1) == dices.get(2) || dices.get(0) == dices.get(2);
        }

        if (this.doubles){
            // Dice 0 is the repeated face if it matches either other die; otherwise the pair must
            // be dice 1 and 2. For a triple, doubles stays false, so doubleDice stays 0.
            if (dices.get(0) == dices.get(1) || dices.get(0) == dices.get(2)) {
                doubleDice = dices.get(0);
            }
            else if (dices.get(1) == dices.get(2)) {
                doubleDice = dices.get(1);
            }
        }

        // A total of 10 or less is small and 11 or more is big. Both are false for a triple such
        // as "222", which also leaves even and odd false.
        this.big        = !this.triple && this.total > 10;
        this.small      = !this.triple && this.total < 11;
        if (!this.triple) {
            this.even      = this.total%2 == 0;
            this.odd       = !this.even;
        }
    }

    @Override
    public boolean equals(Trendable rhs) {
        // Compares big, small and triple only, so two rounds with different dice can still match.
        return  rhs!=null &&
                rhs instanceof FishPrawnCrabResult &&
                red() == rhs.red() &&
                blue() == rhs.blue() &&
                green() == rhs.green();
    }

}
