/*
 * Compound view that pairs a text label with a DecimalField amount. It inflates one of two layouts
 * depending on Configuration.newTheme() and fills the label text, colour and symbol choice from
 * its own attributes. The amount starts at zero.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

public class LabelAmount extends LinearLayout {
    @BindView(R.id.label)
    public TextView label;

    @BindView(R.id.amount)
    public DecimalField amount;

    public LabelAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, Configuration.newTheme() ? R.layout.view_label_amount_grey : R.layout.view_label_amount, this);
        ButterKnife.bind(this);

        // One colour attribute, white when unset, is applied to both the label and the amount.
        // useSymbol is read from the LabelAmount attribute and overrides the inner field's own
        // setting.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelAmount);
        label.setText(ta.getString(R.styleable.LabelAmount_amountLabel));
        amount.useSymbol = ta.getBoolean(R.styleable.LabelAmount_useSymbol, true);

        int color = ta.getColor(R.styleable.LabelAmount_amountLabelColor, Color.WHITE);
        label.setTextColor(color);
        amount.setTextColor(color);

        ta.recycle();

        // Starting at ZERO means getAmount returns ZERO, not null, until another value is set.
        setAmount(BigDecimal.ZERO);
    }

    public BigDecimal getAmount() {
        return amount.getDecimal();
    }

    public void reset() {
        setAmount(BigDecimal.ZERO);
    }

    /**
     * Passing null shows the 0.00 placeholder and makes getAmount return null.
     */
    public void setAmount(BigDecimal value) {
        amount.setDecimal(value);
    }
}
