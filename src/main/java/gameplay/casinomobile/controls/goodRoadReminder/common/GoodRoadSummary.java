/*
 * Compound view showing a game code and two running amounts, total bet and total pending, each
 * held in an IconAmount child. The constructor inflates the layout into this view and then init
 * looks up the children, so every other method relies on construction having finished. The add and
 * subtract methods read the child's current amount, compute a new BigDecimal and write it back.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.IconAmount;

import java.math.BigDecimal;

public class GoodRoadSummary extends LinearLayout {

    public IconAmount totalBet;

    public IconAmount totalPending;

    public TextView tvGameCode;

    /**
     * The constructor inflates this layout into this view as its parent.
     */
    protected int getLayout() {
        return R.layout.view_good_road_summary;
    }

    public void addBet(BigDecimal amount) {
        // BigDecimal.add returns a new value, so it must be written back: 10 plus 5 sets the shown
        // total to 15.
        totalBet.setAmount(totalBet.getAmount().add(amount));
    }

    public void addPending(BigDecimal amount) {
        totalPending.setAmount(totalPending.getAmount().add(amount));
    }

    public BigDecimal getTotalBet() {
        return totalBet.getAmount();
    }

    public BigDecimal getTotalPending() {
        return totalPending.getAmount();
    }

    /**
     * Must run after inflation. Until then these fields are null.
     */
    protected void init() {
        tvGameCode = (TextView) findViewById(R.id.txt_game_code);
        totalPending = (IconAmount) findViewById(R.id.total_pending);
        totalBet = (IconAmount) findViewById(R.id.total_bet);
    }

    public GoodRoadSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating before init is required so findViewById can find the children.
        inflate(context, getLayout(), this);
        init();
    }

    /**
     * Clears both totals, whereas resetPending clears only the pending one.
     */
    public void reset() {
        totalPending.reset();
        totalBet.reset();
    }

    public void resetPending() {
        totalPending.reset();
    }

    public void setGameCode(String code) {
        tvGameCode.setText(code);
    }

    public void setTotalPending(BigDecimal amount) {
        totalPending.setAmount(amount);
    }

    public void subtractPending(BigDecimal amount) {
        // The result is not clamped: pending 5 minus 8 shows -3.
        totalPending.setAmount(totalPending.getAmount().subtract(amount));
    }
}
