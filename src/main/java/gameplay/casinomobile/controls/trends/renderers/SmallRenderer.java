/*
 * Draws small road cells as solid red or blue discs, with the paints built once in prepare.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Small road cells are filled discs of radius halfCell - 2, unlike the rings of the big eye road.
 */
public class SmallRenderer implements TrendRenderer {
    private Paint mRedPaint;
    private Paint mBluePaint;

    @Override
    public void draw(Trendable next, Canvas canvas, int x, int y, int gapX, int gapY, int halfCell, int cellSize) {
        Paint paint = null;
        // Red is checked first; a cell with neither flag, or a call made before prepare, draws
        // nothing.
        if (next.red()) {
            paint = mRedPaint;
        } else if (next.blue()) {
            paint = mBluePaint;
        }

        if (paint != null) {
            int cx = x + halfCell;
            int cy = y + halfCell;

            // halfCell 12 gives a disc of radius 10.
            canvas.drawCircle(cx, cy, halfCell - 2, paint);
        }
    }

    @Override
    public void prepare() {
        if (mRedPaint != null) {
            return;
        }
        mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPaint.setColor(0xffd60300);
        mRedPaint.setStrokeWidth(3);
        mRedPaint.setStyle(Paint.Style.FILL);

        mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBluePaint.setColor(0xff0071b9);
        mBluePaint.setStrokeWidth(3);
        mBluePaint.setStyle(Paint.Style.FILL);
    }
}
