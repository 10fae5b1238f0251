// Stand-in for circleprogress's DonutProgress (com.github.lzyzsd:circleprogress): Maven Central
// serves only 1.1.0, whose DonutProgress has no setText(String). A ring showing the progress out of
// 100 (a negative progress runs anticlockwise) with a text in the middle. Colours and text size
// come from the layout or the theme: android:progressTint (done part of the ring),
// android:progressBackgroundTint (rest of the ring), android:textColor, android:textSize.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    // obtainStyledAttributes needs the ids in ascending order.
    private static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.progressTint,
            android.R.attr.progressBackgroundTint,
    };
    /**
     * The scale is fixed at 100 in this stub, whereas the library's DonutProgress takes its
     * maximum from the donut_max attribute or from setMax.
     */
    private static final float MAX = 100;

    private final Paint mFinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mTextSize;

    private float mProgress;
    private String mText = "";

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mTextSize = a.getDimension(0, 0);
        mTextPaint.setColor(a.getColor(1, Color.WHITE));
        mFinishedPaint.setColor(a.getColor(2, Color.rgb(66, 165, 245)));
        mUnfinishedPaint.setColor(a.getColor(3, Color.argb(96, 255, 255, 255)));
        a.recycle();

        mFinishedPaint.setStyle(Paint.Style.STROKE);
        mUnfinishedPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The value is stored as given, with no wrap-around, whereas the library reduces a progress
     * above the maximum modulo the maximum.
     */
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float diameter = Math.min(getWidth(), getHeight());
        float stroke = diameter / 10;
        mFinishedPaint.setStrokeWidth(stroke);
        mUnfinishedPaint.setStrokeWidth(stroke);

        float left = (getWidth() - diameter) / 2 + stroke / 2;
        float top = (getHeight() - diameter) / 2 + stroke / 2;
        mRect.set(left, top, left + diameter - stroke, top + diameter - stroke);
        canvas.drawOval(mRect, mUnfinishedPaint);
        canvas.drawArc(mRect, -90, mProgress / MAX * 360, false, mFinishedPaint);

        mTextPaint.setTextSize(mTextSize > 0 ? mTextSize : diameter / 4);
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mText, getWidth() / 2f, baseline, mTextPaint);
    }
}
