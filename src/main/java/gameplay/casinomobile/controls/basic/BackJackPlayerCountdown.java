/*
 * A player-seat countdown that reuses the base drawing with five ticks at most. Its size comes
 * from a dimension resource, and it reports a square exactly mRadius wide with no border margin
 * added, so mRadius serves as the full width.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class BackJackPlayerCountdown extends Countdown {


    public BackJackPlayerCountdown(Context context) {
        super(context);
    }

    public BackJackPlayerCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawLayout(Canvas canvas) {
        // Draw the inner circle
        canvas.drawCircle(mRadius / 2, mRadius / 2, mRadius / 2, mPiePaint);

        // Draw the less tick
        float starAngle = -90;
        // This equals -360 * mTick / mMaximum. With mMaximum 5 and mTick 3, it gives 1 - 2/5 =
        // 0.6, so the sweep is -216 degrees, drawn counterclockwise from the top.
        float sweepAngle = -360 * (1 - ((float)(mMaximum - mTick) / mMaximum));
        canvas.drawArc(mArcBounds, starAngle, sweepAngle, false, mBorderPaint);

        Painter.drawTextInCenter(String.valueOf(mTick), canvas, mTextPaint, mRadius);
    }

    @Override
    protected void init() {
        super.init();
        // Runs inside the base constructor, after super.init has built the paints. setmMaximum
        // neither redraws nor changes mTick.
        setmMaximum(5);
        mRadius = getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width);
        mBorderSize = Configuration.toPixels(5);
        mTextSize = Configuration.toPixels(20);
        // The size must be pushed into the paint again, because super.init already configured
        // mTextPaint with the base size.
        mTextPaint.setTextSize(mTextSize);
        // The box is inset by one border width on each side so the stroke, centred on the box
        // edge, stays inside the mRadius square.
        mArcBounds = new RectF(mBorderSize, mBorderSize, mRadius - mBorderSize, mRadius - mBorderSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, unlike the base class, which adds two border widths.
        setMeasuredDimension(mRadius, mRadius);
    }


}
