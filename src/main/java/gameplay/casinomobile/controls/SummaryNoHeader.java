/*
 * Shows a bet summary as three amount labels (pending total, bet total and balance), and keeps the
 * running totals inside the labels instead of in separate fields. Each add or subtract reads the
 * label's current amount, applies BigDecimal arithmetic and writes the result back, so the getters
 * return exactly what is displayed. init looks the labels up by id in the layout that getLayout
 * names. Every other method dereferences those fields, so init must have run first.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.LabelAmount;

import java.math.BigDecimal;

public class SummaryNoHeader extends Summary {

    public LabelAmount totalPending;
    public LabelAmount totalBet;
    public LabelAmount balance;

    public SummaryNoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addBet(BigDecimal value) {
        this.totalBet.setAmount(this.totalBet.getAmount().add(value));
    }

    @Override
    public void addPending(BigDecimal value) {
        this.totalPending.setAmount(this.totalPending.getAmount().add(value));
    }

    @Override
    public BigDecimal getTotalBet() {
        return this.totalBet.getAmount();
    }

    @Override
    public BigDecimal getTotalPending() {
        return this.totalPending.getAmount();
    }

    @Override
    protected void init() {
        this.totalPending = (LabelAmount) findViewById(R.id.total_pending);
        this.totalBet = (LabelAmount) findViewById(R.id.total_bet);
        this.balance = (LabelAmount) findViewById(R.id.balance);

        // Only the balance label is switched to show its symbol; the two totals keep their default
        // formatting.
        this.balance.amount.useSymbol = true;
    }

    @Override
    public void reset() {
        // The balance is left unchanged here; only the two running totals are cleared.
        this.totalPending.reset();
        this.totalBet.reset();
    }

    @Override
    public void resetPending() {
        this.totalPending.reset();
    }

    @Override
    public void setBalance(BigDecimal value) {
        this.balance.setAmount(value);
    }

    @Override
    public void setTotalPending(BigDecimal value) {
        this.totalPending.setAmount(value);
    }

    @Override
    public void subtractPending(BigDecimal value) {
        this.totalPending.setAmount(this.totalPending.getAmount().subtract(value));
    }

    @Override
    protected int getLayout() {
        return R.layout.view_summary_no_header;
    }
}
