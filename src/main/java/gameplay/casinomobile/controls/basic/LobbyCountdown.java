/*
 * Draws a round lobby countdown: a filled circle, a border arc that shrinks as the tick falls, and
 * the tick number in the middle. init sets fixed sizes from resources and dp, and onMeasure always
 * reports a square of that size.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class LobbyCountdown extends Countdown
{
    public LobbyCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LobbyCountdown(Context context) {
        super(context);
    }

    /**
     * Current remaining tick, as kept by the Countdown base class.
     */
    public int getTick() {
        return mTick;
    }

    @Override
    protected void drawLayout(Canvas canvas) {
        // mRadius is the full width of the view, so half of it is the real radius and the circle
        // sits at its centre.
        int radius = (int) (mRadius / 2f);
        canvas.drawCircle(mRadius / 2, mRadius / 2, radius - mBorderSize, mPiePaint);

        // Sweep is -360 * tick / max, starting at the top and going counterclockwise; e.g. max 30
        // with tick 15 draws half a ring.
        canvas.drawArc(mArcBounds, -90, -360 * (1 - (float)(mMaximum - mTick)/ mMaximum), false, mBorderPaint);

        Painter.drawTextInCenter(String.valueOf(mTick), canvas, mTextPaint, mRadius);
    }

    @Override
    protected void init() {
        super.init();
        // mRadius is used as both width and height of the square view.
        mRadius = getResources().getDimensionPixelSize(R.dimen.lobby_countdown_width);
        mBorderSize = Configuration.toPixels(3);

        mTextSize = Configuration.toPixels(13);

        mTextPaint.setTextSize(mTextSize);

        mBorderPaint.setStrokeWidth(mBorderSize);

        // Inset by the stroke width so the border arc is not clipped at the view edges.
        mArcBounds = new RectF(mBorderSize, mBorderSize, mRadius - mBorderSize, mRadius - mBorderSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed square size, ignoring the measure specs
        setMeasuredDimension(mRadius, mRadius);
    }
}
