/*
 * Stack of chip images showing one bet's confirmed and unconfirmed amounts. Every change to either
 * amount rebuilds all children: each amount is split greedily into denominations from Chip.CHIPS
 * and drawn as chips stepped upward, with unconfirmed chips faded. confirm moves value from
 * unconfirmed to confirmed, while undo, cancel and clear lower the amounts.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ChipsPile extends RelativeLayout {

    /**
     * Applied only to unconfirmed chips; setAlpha changes this value instead of the view's own
     * alpha.
     */
    private float alpha = 0.6f;

    private BigDecimal mConfirmedValue;
    private BigDecimal mUnconfirmValue;

    private int chipSize = 55;

    private int mOffset;

    public ChipsPile(Context context) {
        super(context);
        setClipChildren(false);

        mConfirmedValue = new BigDecimal(0);
        mUnconfirmValue = new BigDecimal(0);

        mOffset = Configuration.toPixels(4);

        setGravity(Gravity.BOTTOM);
    }

    private void build() {
        removeAllViews();
        // With both amounts zero the pile is left with no children.
        if (mConfirmedValue.compareTo(BigDecimal.ZERO) == 0 && mUnconfirmValue.compareTo(BigDecimal.ZERO) == 0)
            return;
        makeChip(mConfirmedValue, true);
        makeChip(mUnconfirmValue, false);
    }

    private void makeChip(BigDecimal value, Boolean confirmed) {

        int offset = 0;

        int chipDp = chipSize;
        int unit = Configuration.toPixels(chipDp);

        int quantity = 0;
        BigDecimal remain = value;
        for (double chip : Chip.CHIPS) {
            // Rounding down to one decimal turns the binary value of 0.1 back into exactly 0.1.
            BigDecimal current = new BigDecimal(chip).setScale(1, RoundingMode.FLOOR);
            // Whole count of this denomination. For 160, the 100 step gives 1.6, floored to 1,
            // leaving 60; then 50 gives 1 and 10 gives 1, so three chips are drawn.
            quantity = remain.divide(current, 1, RoundingMode.FLOOR).intValue();
            remain = remain.subtract(current.multiply(new BigDecimal(quantity)));

            for (int i = 0; i < quantity; i++) {
                ImageButton icon = new Chip(getContext(), current.doubleValue(), true, chipDp);
                icon.setEnabled(false);
                icon.setClickable(false);
                if(!confirmed) {
                    icon.setAlpha(alpha);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(unit, unit);
                // Each chip sits mOffset pixels higher than the one before. The counter restarts
                // on each call, so unconfirmed chips begin at the same base as confirmed ones and
                // are drawn over them.
                lp.topMargin = Math.abs(this.getTop() + (getHeight() - unit) / 2) - (mOffset) * offset;
                offset++;

                addView(icon, lp);
            }
        }
    }

    public void addConfirmed(BigDecimal value) {
        mConfirmedValue = mConfirmedValue.add(value);
        build();
    }

    public void addUnconfirm(BigDecimal value) {
        mUnconfirmValue = mUnconfirmValue.add(value);
        build();
    }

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

    public BigDecimal getTotal(){
        return mConfirmedValue.add(mUnconfirmValue);
    }

    @Override
    public void setAlpha(float alpha) {
        // The new value takes effect only at the next rebuild.
        this.alpha = alpha;
    }

    public void setUnconfirmValue(BigDecimal value){
        // Replaces the unconfirmed amount rather than adding to it.
        mUnconfirmValue = value;
        build();
    }

    public BigDecimal unconfirmValue() {
        return mUnconfirmValue;
    }

    public void undo(BigDecimal value) {
        // Ignored when value exceeds the unconfirmed amount.
        if (mUnconfirmValue.compareTo(value) >= 0) {
            mUnconfirmValue = mUnconfirmValue.subtract(value);
            build();
        }
    }

    public void confirm(BigDecimal value) {
        // The same guard means a partial confirm never drives the unconfirmed amount below zero.
        if (mUnconfirmValue.compareTo(value) >= 0) {
            mUnconfirmValue = mUnconfirmValue.subtract(value);
            mConfirmedValue = mConfirmedValue.add(value);
            build();
        }
    }
}
