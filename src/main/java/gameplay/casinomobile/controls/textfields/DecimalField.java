/*
 * Text view that shows a BigDecimal amount as currency, using one of two shared formatters in
 * Configuration depending on whether the symbol is shown. Setting a value reformats the text at
 * once.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

public class DecimalField extends AppCompatTextView {

    private BigDecimal mDecimal;

    public Boolean useSymbol;

    public DecimalField(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The currency symbol is shown unless the layout turns it off.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DecimalField);
        useSymbol = ta.getBoolean(R.styleable.DecimalField_useSymbol, true);
        ta.recycle();
    }

    /**
     * A null value, and the layout editor preview, both show the fixed text 0.00 without calling a
     * formatter.
     */
    private void refresh() {
        if (mDecimal == null || isInEditMode())
            setText("0.00");
        else {
            if (useSymbol) {
                setText(Configuration.currencyFormatter.format(mDecimal));
            } else
                setText(Configuration.currencyFormatterNonSymbol.format(mDecimal));
        }
    }

    /**
     * Returns the last value passed to setDecimal, which may be null.
     */
    public BigDecimal getDecimal() {
        return mDecimal;
    }

    public void setDecimal(BigDecimal decimal) {
        mDecimal = decimal;
        refresh();
    }


}
