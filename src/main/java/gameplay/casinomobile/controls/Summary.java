/*
 * Shows three amounts in a horizontal bar: total bet, total pending and balance. Each amount is
 * kept inside its IconAmount view rather than in a separate field, so the add and subtract methods
 * read the current value, change it and write it back. The constructor inflates the layout before
 * init looks the views up by id. A layout missing any of the three ids leaves that field null.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.IconAmount;

import java.math.BigDecimal;

public class Summary extends LinearLayout {
    public IconAmount totalBet;
    public IconAmount totalPending;
    public IconAmount balance;

    public Summary(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, this.getLayout(), this);

        this.init();
    }

    /**
     * The sum uses BigDecimal, so no precision is lost; a null amount would throw.
     */
    public void addBet(BigDecimal amount) {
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

    protected void init() {
        totalPending = (IconAmount) this.findViewById(R.id.total_pending);
        totalBet = (IconAmount) this.findViewById(R.id.total_bet);
        balance = (IconAmount) this.findViewById(R.id.balance);
    }

    /**
     * The balance is left unchanged; only the bet and pending totals are cleared.
     */
    public void reset() {
        totalPending.reset();
        totalBet.reset();
    }

    public void resetPending() {
        totalPending.reset();
    }

    public void setBalance(BigDecimal balance) {
        this.balance.setAmount(balance);
    }

    public void setTotalPending(BigDecimal totalPending) {
        this.totalPending.setAmount(totalPending);
    }

    /**
     * No lower bound is checked, so pending can go negative if more is subtracted than was added.
     */
    public void subtractPending(BigDecimal amount) {
        totalPending.setAmount(totalPending.getAmount().subtract(amount));
    }

    protected int getLayout() {
        return R.layout.view_summary;
    }
}
