/*
 * Draws cockroach road cells as red or blue diagonal strokes, using the same colours and 5-pixel
 * stroke width as the big eye road.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

public class CockroachRenderer implements TrendRenderer {
    private Paint mRedPaint;
    private Paint mBluePaint;

    /**
     * Inset from the cell corners, applied to both ends of the stroke.
     */
    final private  int gap = 5;

    @Override
    public void draw(Trendable next, Canvas canvas, int x, int y, int gapX, int gapY, int halfCell, int cellSize) {
        Paint paint = null;
        // Cells without a red or blue flag, and any call made before prepare, draw nothing.
        if (next.red()) {
            paint = mRedPaint;
        } else if (next.blue()) {
            paint = mBluePaint;
        }

        if (paint != null) {
            // Runs from top-right to bottom-left, inset by gap. With cellSize 30, it goes from
            // (x+25, y+5) to (x+5, y+25).
            canvas.drawLine(x + cellSize - gap, y + gap, x + gap, y + cellSize - gap, paint);
        }
    }

    @Override
    public void prepare() {
        if (mRedPaint != null) {
            return;
        }
        mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPaint.setColor(0xffd60300);
        mRedPaint.setStrokeWidth(5);
        mRedPaint.setStyle(Paint.Style.STROKE);

        mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBluePaint.setColor(0xff0071b9);
        mBluePaint.setStrokeWidth(5);
        mBluePaint.setStyle(Paint.Style.STROKE);
    }
}
