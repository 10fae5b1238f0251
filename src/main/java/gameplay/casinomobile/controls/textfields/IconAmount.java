/*
 * Compound view that pairs an icon with a DecimalField amount, both taken from the inflated
 * layout. Its XML attributes choose the icon, the amount colour and whether the currency symbol
 * shows, and the amount starts at zero.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

import java.math.BigDecimal;

public class IconAmount extends LinearLayout {
    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.amount)
    public DecimalField amount;

    public IconAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_icon_amount, this);
        // Binding must follow inflation, because the bound views exist only after the layout is
        // added to this view.
        ButterKnife.bind(this);

        // The amount colour is white when unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconAmount);

        icon.setImageDrawable(ta.getDrawable(R.styleable.IconAmount_amountIcon));
        amount.setTextColor(ta.getColor(R.styleable.IconAmount_amountColor, Color.WHITE));

        ta.recycle();

        // The useSymbol attribute on this outer view overrides whatever the inner DecimalField
        // read from its own layout attributes.
        ta = context.obtainStyledAttributes(attrs, R.styleable.DecimalField);
        amount.useSymbol = ta.getBoolean(R.styleable.DecimalField_useSymbol, true);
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

    public void setAmount(BigDecimal value) {
        amount.setDecimal(value);
    }
}
