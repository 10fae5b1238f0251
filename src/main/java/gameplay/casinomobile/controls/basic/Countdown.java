/*
 * A circular countdown view: a translucent disc, a yellow arc whose length is the share of
 * mMaximum that mTick represents, and the tick number in the middle. Callers drive it with tick or
 * reset, and each stores the value and invalidates so onDraw repaints. init runs from both
 * constructors and sets sizes and paints; subclasses override it to change the maximum, size and
 * arc box.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class Countdown extends View {

    protected Rect mTextBounds;
    protected int mMaximum = 15;
    /**
     * These defaults for border and radius are replaced in init by the dp and dimension values.
     */
    protected int mBorderSize = 8;
    protected int mRadius = 200;
    protected Paint mBorderPaint;
    protected Paint mPiePaint;
    protected float mTextSize = 80;
    protected Paint mTextPaint;
    protected int mTick = 0;
    protected RectF mArcBounds;

    public Countdown(Context context) {
        super(context);
        init();
    }

    public Countdown(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    protected void init() {
        mRadius = getResources().getDimensionPixelSize(R.dimen.countdown_radius);
        mBorderSize = Configuration.toPixels(5);
        mTextSize = Configuration.toPixels(26);

        // Text
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextBounds = new Rect();

        mPiePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPiePaint.setStyle(Paint.Style.FILL);
        mPiePaint.setAlpha(70);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(0xFFFFC425);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderSize);

        // Painting area for pie
        mArcBounds = new RectF(mBorderSize * 2, mBorderSize * 2, mRadius, mRadius);

        // The editor preview shows 14 of 15, a sweep of -336 degrees, so the arc is visible.
        if (isInEditMode()) {
            mTick = 14;
        }
    }

    protected void drawLayout(Canvas canvas) {
        // Draw the inner circle
        canvas.drawCircle(mRadius / 2 + mBorderSize, mRadius / 2 + mBorderSize, mRadius / 2, mPiePaint);

        // Draw the less tick
        float starAngle = -90;
        // This equals -360 * mTick / mMaximum. With 15 and 14 the sweep is -336 degrees,
        // counterclockwise from the top; a tick of 0 draws no arc.
        float sweepAngle = -360 * (1 - ((float)(mMaximum - mTick) / mMaximum));
        canvas.drawArc(mArcBounds, starAngle, sweepAngle, false, mBorderPaint);

        // The text is centred in the same square that onMeasure reports: mRadius plus a border on
        // each side.
        Painter.drawTextInCenter(String.valueOf(mTick), canvas, mTextPaint, mRadius + mBorderSize * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLayout(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always asks for the circle plus one border width
        // on each side.
        setMeasuredDimension(mRadius + mBorderSize * 2, mRadius + mBorderSize * 2);
    }

    public void reset() {
        // A reset shows the maximum, which draws a full ring.
        mTick = mMaximum;
        invalidate();
    }

    public void tick(int value) {
        mTick = value;
        invalidate();
    }

    public int getmMaximum() {
        return mMaximum;
    }

    public void setmMaximum(int mMaximum) {
        // This does not invalidate, so the new maximum appears on the next redraw, for example
        // after tick or reset.
        this.mMaximum = mMaximum;
    }

}
