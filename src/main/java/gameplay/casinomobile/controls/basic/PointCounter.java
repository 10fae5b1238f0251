/*
 * Shows a hand's point from cards placed by position, with a pluggable Calculator turning the
 * cards into display text. Cards go into cards at once and into tempCards, the shown set, either
 * at once or after a delay, so the point can change later than the card is placed. Three
 * calculators are given: baccarat modulo 10, dragon-tiger first card, and a picture-counting
 * variant.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class PointCounter extends LinearLayout
{
    /**
     * Every placed card by position, including ones not yet shown.
     */
    SparseIntArray cards = new SparseIntArray();
    /**
     * Cards already counted in the shown point; lags behind cards during a delay.
     */
    SparseIntArray tempCards = new SparseIntArray();

    @BindView(R.id.point) TextView point;

    /**
     * When null, calculate installs the baccarat calculator; getPoint does not and returns 0.
     */
    public Calculator calculator;

    /**
     * Gets the cards in position order and returns the text to show.
     */
    public interface Calculator
    {
        String execute(SparseIntArray cards);
    }

    public PointCounter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void calculate()
    {
        if (calculator == null)
            calculator = new BaccaratPointCalculator();

        point.setText(String.valueOf(calculator.execute(tempCards)));
    }

    private void initialize(Context context, AttributeSet attrs)
    {
        inflate(context, R.layout.view_point_counter, this);
        ButterKnife.bind(this);
        // Styled attributes must be recycled after reading, which happens below once both values
        // are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PointCounter);

        // get color
        int back_color = a.getColor(R.styleable.PointCounter_pointTextBackground, getResources().getColor(R.color.black));
        // SRC_IN keeps the background's shape and replaces its colour, black when the attribute is
        // absent.
        point.getBackground().setColorFilter(back_color, PorterDuff.Mode.SRC_IN);

        // get text size
        float size = a.getDimension(R.styleable.PointCounter_pointTextSize,
                getResources().getDimension(R.dimen.point_counter_font_size));
        point.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) size);

        a.recycle();

        reset();
    }

    public int cardSize()
    {
        return this.cards.size();
    }

    /**
     * Works from all placed cards, not just shown ones, and parses the calculator's text as an
     * integer.
     */
    public int getPoint()
    {
        if (cardSize() > 0 && calculator != null) return Integer.valueOf(calculator.execute(cards));
        else return 0;
    }

    /**
     * Animated placement shows the card after 4 seconds; the delayed step copies from cards again,
     * so a card removed or reset in between is skipped (get returns -1).
     */
    public void place(final int pos, int card, boolean animated) {
        cards.put(pos, card);
        if (animated) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int a = cards.get(pos, -1);
                    if (a >= 0) {
                        tempCards.put(pos, a);
                    }

                    calculate();
                }
            }, 4000);
        } else {
            tempCards.put(pos, card);
            calculate();
        }
    }

    /**
     * Same as an animated place but with a caller-chosen delay in milliseconds.
     */
    public void placeWithDelay(final int pos, int card, long delay) {
        cards.put(pos, card);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int a = cards.get(pos, -1);
                if (a >= 0) {
                    tempCards.put(pos, a);
                }

                calculate();
            }
        }, delay);

    }

    public void recalculate()
    {
        calculate();
    }

    /**
     * Takes the card out of both sets at once, so any pending delayed step for it finds nothing to
     * copy.
     */
    public void remove(int pos)
    {
        cards.delete(pos);
        tempCards.delete(pos);
        calculate();
    }

    /**
     * Clearing both sets also makes pending delayed placements skip their card, though they still
     * recalculate the text.
     */
    public void reset()
    {
        resetTextOnly();

        cards.clear();
        tempCards.clear();
    }

    /**
     * Sets the text to "0" but keeps the cards.
     */
    public void resetTextOnly()
    {
        point.setText("0");
    }

    // Cards below 10 add up modulo 10, cards of 11 and up count as pictures ("P")
    public static class SuperThreepicturesPointCalculator implements Calculator
    {

        public String execute(SparseIntArray cards)
        {
            int sum = 0, p = 0;
            for (int i = 0; i < cards.size(); i ++)
            {
                // Values under 10 are summed modulo 10, e.g. 7 then 5 gives 2; a value of exactly
                // 10 is neither added nor counted as a picture.
                if (cards.valueAt(i) < 10)
                {
                    sum += cards.valueAt(i);
                    if(sum >= 10) sum -= 10;
                }
                else
                {
                    if(cards.valueAt(i) >= 11) p ++;
                }
            }

            // Cards 7, 5 and 12 give "1P2"; three or more pictures give only "3P" and so on,
            // without the sum.
            if(p < 3) return (p > 0 ? (p + "P") : "") + sum;
            else return (p > 0 ? (p + "P") : "");
        }
    }

    /**
     * Shows the card at the lowest position, as SparseIntArray keeps keys in ascending order; "0"
     * when empty.
     */
    public static class DragonTigerCalculator implements Calculator
    {
        public String execute(SparseIntArray cards)
        {
            if (cards.size() > 0) return String.valueOf(cards.valueAt(0));
            else return "0";
        }
    }

    public static class BaccaratPointCalculator implements Calculator
    {
        public String execute(SparseIntArray cards)
        {
            int sum = 0;
            for (int i = 0; i < cards.size(); i ++)
            {
                sum += cards.valueAt(i);
            }

            // E.g. 7 and 8 give 15, shown as "5".
            return String.valueOf(sum % 10);
        }
    }
}
