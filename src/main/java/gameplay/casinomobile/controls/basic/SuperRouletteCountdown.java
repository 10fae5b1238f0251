/*
 * Draws a fixed-size countdown: a filled circle, an arc border whose sweep follows the tick as a
 * share of mMaximum, and the tick number in the centre. init sizes the view from a dimension
 * resource and fixed dp values. onMeasure reports that square size whatever constraints the parent
 * passes.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class SuperRouletteCountdown extends Countdown {
  public SuperRouletteCountdown(Context context) {
    super(context);
  }

  @Override
  protected void drawLayout(Canvas canvas) {
    // mRadius is used as the diameter here: the circle is centred at mRadius/2 with radius
    // mRadius/2.
    canvas.drawCircle(mRadius / 2, mRadius / 2, mRadius / 2, mPiePaint);
    // The sweep works out to -360 * tick / max. For example, tick 5 of 20 gives (1 - 15/20) * -360
    // = -90, so the arc runs a quarter turn counter-clockwise from the top.
    canvas.drawArc(mArcBounds, -90, (1f - ((float) (mMaximum - mTick) / mMaximum)) * -360, false, mBorderPaint);
    Painter.drawTextInCenter(String.valueOf(mTick), canvas, mTextPaint, mRadius);
  }

  @Override
  protected void init() {
    super.init();

    mRadius = getResources().getDimensionPixelSize(R.dimen.super_roulette_countdown_player_width);
    mBorderSize = Configuration.toPixels(3);
    mTextSize = Configuration.toPixels(20);
    mTextPaint.setTextSize(mTextSize);
    // The arc bounds are inset by the border size on every side, so the stroke stays inside the
    // circle.
    mArcBounds = new RectF(mBorderSize, mBorderSize, mRadius - mBorderSize, mRadius - mBorderSize);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(mRadius, mRadius);
  }

  public SuperRouletteCountdown(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
