/*
 * Draws a main road cell: a red or blue ring, the green count as centred text, and small filled
 * dots for the upper and lower markers. prepare builds the paints once, sized through
 * Configuration.toPixels, and must run before draw.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class MainRenderer implements TrendRenderer {
    private Paint mRedPaint;
    private Paint mBluePaint;
    private Paint mGreenPaint;
    private Paint mRedSolidPaint;
    private Paint mBlueSolidPaint;

    /**
     * gapX is the horizontal offset of the corner dots, and gapY the vertical one.
     */
    @Override
    public void draw(Trendable streak, Canvas canvas, int x, int y, int gapX, int gapY, int halfCell, int cellSize) {
        Paint paint=null;

        // Red is checked before blue; an item with neither flag gets no ring but may still show a
        // count or dots.
        if (streak.red()) {
            paint = mRedPaint;
        } else if (streak.blue()) {
            paint = mBluePaint;
        }

        if (paint != null) {
            int cx = x + halfCell;
            int cy = y + halfCell;

            // Two pixels in from the cell edge: halfCell 12 gives radius 10.
            canvas.drawCircle(cx, cy, halfCell - 2, paint);
        }

        // A zero count draws no text, so cells without green results stay empty inside.
        if (streak.greenCount() > 0) {
            Painter.drawTextInCenter(String.valueOf(streak.greenCount()),
                    canvas, mGreenPaint, cellSize, x, y);

        }

        // For example, halfCell 12 gives a dot radius of 4.
        int euroRadius = (halfCell/4) + 1;

        // The upper marker sits up and to the left of centre and the lower marker down and to the
        // right, both offset by gapX and gapY.
        if (streak.hasUpper()) {
            int cx = x + halfCell - gapX;
            int cy = y + halfCell - gapY;

            canvas.drawCircle(cx, cy, euroRadius, mRedSolidPaint);
        }

        if (streak.hasLower()) {
            int cx = x + halfCell + gapX;
            int cy = y + halfCell + gapY;

            canvas.drawCircle(cx, cy, euroRadius, mBlueSolidPaint);
        }
    }

    public void prepare() {
        if (mRedPaint != null) {
            return;
        }

        // Stroke and text sizes come from Configuration.toPixels of 2 and 7, computed on the first
        // call only.
        float strokeWidth = Configuration.toPixels(2);
        float textSize = Configuration.toPixels(7);

        mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPaint.setColor(0xffd60300);
        mRedPaint.setStrokeWidth(strokeWidth);
        mRedPaint.setStyle(Paint.Style.STROKE);

        mRedSolidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedSolidPaint.setColor(0xffd60300);
        mRedSolidPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBluePaint.setColor(0xff0071b9);
        mBluePaint.setStrokeWidth(strokeWidth);
        mBluePaint.setStyle(Paint.Style.STROKE);

        mBlueSolidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBlueSolidPaint.setColor(0xff0071b9);
        mBlueSolidPaint.setStyle(Paint.Style.FILL);

        mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGreenPaint.setColor(0xff007236);
        mGreenPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mGreenPaint.setTextAlign(Paint.Align.LEFT);
        mGreenPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mGreenPaint.setTextSize(textSize);
    }
}
