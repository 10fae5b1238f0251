/*
 * Draws big eye road cells as red or blue rings; prepare must run first to create the paints.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Draws each big eye cell as a hollow ring centred on (x + halfCell, y + halfCell).
 */
public class BigEyeRenderer implements TrendRenderer {
    private Paint mRedPaint;
    private Paint mBluePaint;

    @Override
    public void draw(Trendable next, Canvas canvas, int x, int y, int gapX, int gapY, int halfCell, int cellSize) {
        Paint paint = null;
        // Cells that are neither red nor blue draw nothing, as does any call made before prepare.
        if (next.red()) {
            paint = mRedPaint;
        } else if (next.blue()) {
            paint = mBluePaint;
        }

        if (paint != null) {
            int cx = x + halfCell;
            int cy = y + halfCell;

            // halfCell 12 gives a ring of radius 7, which keeps the 5-pixel stroke inside the
            // cell.
            canvas.drawCircle(cx, cy, halfCell - 5, paint);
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
