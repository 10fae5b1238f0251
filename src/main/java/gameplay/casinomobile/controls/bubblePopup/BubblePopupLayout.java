package gameplay.casinomobile.controls.bubblePopup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A rounded bubble around its content, with a small triangular arrow on one side. The arrow's
 * width and height are its horizontal and vertical size, so on the left side the height runs
 * along the edge, and on the top or bottom the width does. The arrow position is where the arrow
 * starts along its side, measured from the bubble's left (top or bottom arrow) or top (left
 * arrow). The bubble takes the layout's background colour when that is a plain colour.
 */
public class BubblePopupLayout extends FrameLayout {
    private ArrowDirection mArrowDirection = ArrowDirection.BOTTOM;
    private float mArrowWidth;
    private float mArrowHeight;
    private float mArrowPosition;
    private final float mCornerRadius;

    private final int mBasePaddingLeft;
    private final int mBasePaddingTop;
    private final int mBasePaddingBottom;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public BubblePopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        float density = getResources().getDisplayMetrics().density;
        mArrowWidth = 8 * density;
        mArrowHeight = 4 * density;
        mArrowPosition = 8 * density;
        mCornerRadius = 6 * density;

        int color = Color.argb(238, 34, 34, 34);
        if (getBackground() instanceof ColorDrawable) {
            color = ((ColorDrawable) getBackground()).getColor();
            setBackground(null);
        }
        mPaint.setColor(color);

        mBasePaddingLeft = getPaddingLeft();
        mBasePaddingTop = getPaddingTop();
        mBasePaddingBottom = getPaddingBottom();
        updatePadding();
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        mArrowDirection = arrowDirection;
        updatePadding();
    }

    public void setArrowWidth(float arrowWidth) {
        mArrowWidth = arrowWidth;
        updatePadding();
    }

    public void setArrowHeight(float arrowHeight) {
        mArrowHeight = arrowHeight;
        updatePadding();
    }

    public void setArrowPosition(float arrowPosition) {
        mArrowPosition = arrowPosition;
        invalidate();
    }

    /**
     * The content keeps clear of the arrow: the arrow's side gets its size as extra padding.
     */
    private void updatePadding() {
        int left = mBasePaddingLeft + (mArrowDirection == ArrowDirection.LEFT ? (int) mArrowWidth : 0);
        int top = mBasePaddingTop + (mArrowDirection == ArrowDirection.TOP ? (int) mArrowHeight : 0);
        int bottom = mBasePaddingBottom + (mArrowDirection == ArrowDirection.BOTTOM ? (int) mArrowHeight : 0);
        setPadding(left, top, getPaddingRight(), bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        mPath.reset();
        switch (mArrowDirection) {
            case LEFT:
                mRect.set(mArrowWidth, 0, width, height);
                mPath.moveTo(mArrowWidth, mArrowPosition);
                mPath.lineTo(0, mArrowPosition + mArrowHeight / 2);
                mPath.lineTo(mArrowWidth, mArrowPosition + mArrowHeight);
                break;
            case TOP:
                mRect.set(0, mArrowHeight, width, height);
                mPath.moveTo(mArrowPosition, mArrowHeight);
                mPath.lineTo(mArrowPosition + mArrowWidth / 2, 0);
                mPath.lineTo(mArrowPosition + mArrowWidth, mArrowHeight);
                break;
            case BOTTOM:
                mRect.set(0, 0, width, height - mArrowHeight);
                mPath.moveTo(mArrowPosition, height - mArrowHeight);
                mPath.lineTo(mArrowPosition + mArrowWidth / 2, height);
                mPath.lineTo(mArrowPosition + mArrowWidth, height - mArrowHeight);
                break;
        }
        mPath.close();
        mPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);

        super.onDraw(canvas);
    }
}
