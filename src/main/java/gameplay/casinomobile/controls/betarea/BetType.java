/*
 * A bet spot whose size comes from the background drawable set in XML, with a chip pile centred
 * inside it. typeName and the background are read from styled attributes, the pile is built once
 * at construction, and place adds a chip's value to the pile as unconfirmed.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;

public class BetType extends RelativeLayout {
    private int mWidth;
    private int mHeight;

    public ChipsPile chipsPile;

    public String typeName;

    public BetType(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.BetType);

        // A missing background gives null and fails at getIntrinsicWidth.
        typeName = attrsArray.getString(R.styleable.BetType_betTypeName);
        Drawable background = attrsArray.getDrawable(R.styleable.BetType_betBackground);

        // The drawable's natural size becomes the preferred size used in onMeasure.
        mWidth = background.getIntrinsicWidth();
        mHeight = background.getIntrinsicHeight();

        setBackgroundDrawable(background);

        LayoutParams chipsPilesLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        chipsPilesLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        chipsPile = new ChipsPile(context);
        addView(chipsPile, chipsPilesLayoutParams);

        // The attribute array is recycled only after all reads are done.
        attrsArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // resolveSize keeps the natural size unless the parent gives an exact size or a smaller
        // limit.
        setMeasuredDimension(resolveSize(mWidth, widthMeasureSpec), resolveSize(mHeight, heightMeasureSpec));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // all touches are handled by this view, not its children
        return true;
    }

    /**
     * Only the chip's value is used; the Chip view itself is not added here.
     */
    public void place(Chip chip) {
        chipsPile.addUnconfirm(chip.value);
    }
}
