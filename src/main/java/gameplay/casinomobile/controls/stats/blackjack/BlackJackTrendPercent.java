/*
 * Draws a horizontal percentage bar. It first paints a rounded rectangle over the whole view in
 * the data's background color, then an inset rounded bar in the data's color whose length follows
 * the percent. showStats stores the data and requests a redraw, and onDraw paints nothing until
 * data has been set.
 */
package gameplay.casinomobile.controls.stats.blackjack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.controls.stats.PieChartData;
import gameplay.casinomobile.utils.Configuration;

/**
 * Control to show data trend win percent BlackJack
 */
public class BlackJackTrendPercent extends View {
    Paint paint = new Paint();

    Paint paintBackground;

    private PieChartData data;

    public BlackJackTrendPercent(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paintBackground = new Paint();
        paintBackground.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (data == null) {
            return;
        }

        int w = getWidth();
        int h = getHeight();

        // The inset comes from Configuration.toPixels(2) and is applied to the filled bar's left,
        // top and bottom edges.
        int borderWidth = Configuration.toPixels(2);

        paintBackground.setColor(data.background);
        RectF rect = new RectF(0,0,w,h);
        canvas.drawRoundRect(rect, 18, 18, paintBackground);

        // A percent of zero or less leaves only the background visible.
        if (data.percent > 0) {
            paint.setColor(data.color);
            // The right edge scales the width, less one inset, by percent out of 100. For example,
            // w = 200, inset 4 and percent 50 give 50 * 196 / 100 = 98.
            rect = new RectF(borderWidth, borderWidth, data.percent * (w - borderWidth) / 100, h - borderWidth);
            canvas.drawRoundRect(rect, 18, 18, paint);
        }
    }

    public void showStats(PieChartData dt) {
        data = dt;
        invalidate();
    }
}
