/*
 * Keeps the same confirmed and unconfirmed bookkeeping as ChipsPile but draws nothing itself.
 * After each change it asks its BetArea to redraw it, passing itself so the area can read the
 * amounts and the bet view.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;

import java.math.BigDecimal;

public class ChipsPileSimple  {

    private BigDecimal mConfirmedValue;
    private BigDecimal mUnconfirmValue;

    private BetArea betArea;
    private View bet;

    public ChipsPileSimple(View bet, BetArea betArea) {

        mConfirmedValue = new BigDecimal(0);
        mUnconfirmValue = new BigDecimal(0);
        this.bet = bet;
        this.betArea=betArea;
    }

    /**
     * Every mutator ends here, so betArea must not be null.
     */
    private void build() {

        betArea.build(this);

    }

    public void addConfirmed(BigDecimal value) {
        mConfirmedValue = mConfirmedValue.add(value);
        build();
    }

    public void addUnconfirm(BigDecimal value) {
        mUnconfirmValue = mUnconfirmValue.add(value);
        build();
    }

    /**
     * Returns the amount removed from the unconfirmed total.
     */
    public BigDecimal cancel() {
        BigDecimal deposit = mUnconfirmValue;
        mUnconfirmValue = new BigDecimal(0);
        build();
        return deposit;
    }

    public void clear() {
        mUnconfirmValue = new BigDecimal(0);
        mConfirmedValue = new BigDecimal(0);
        build();
    }

    public void confirm() {
        confirm(mUnconfirmValue);
    }

    public BigDecimal confirmedValue() {
        return mConfirmedValue;
    }

    public View getBet() {
        return bet;
    }

    public BigDecimal getTotal(){
        return mConfirmedValue.add(mUnconfirmValue);
    }

    public BigDecimal unconfirmValue() {
        return mUnconfirmValue;
    }

    public void undo(BigDecimal value) {
        if (mUnconfirmValue.compareTo(value) >= 0) {
            mUnconfirmValue = mUnconfirmValue.subtract(value);
            build();
        }
    }

    /**
     * Does nothing when value exceeds the unconfirmed amount; confirm() with no argument always
     * passes this check.
     */
    public void confirm(BigDecimal value) {
        if (mUnconfirmValue.compareTo(value) >= 0) {
            mUnconfirmValue = mUnconfirmValue.subtract(value);
            mConfirmedValue = mConfirmedValue.add(value);
            build();
        }
    }
}
