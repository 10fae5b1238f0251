/*
 * Draws a pearl road cell: a filled disc in the item's colour, the item's own text centred on it,
 * and red or blue corner dots for the upper and lower markers. The Context given to the
 * constructor is passed to pearlText, and prepare must run before draw.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.utils.Painter;

public class PearlRenderer implements TrendRenderer {
    public Context context;

    private Paint mRedPaint;
    private Paint mBluePaint;
    private Paint mGreenPaint;
    private Paint mTextPaint;

    public PearlRenderer(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Trendable next, Canvas canvas, int x, int y, int gapX, int gapY, int halfCell, int cellSize) {
        // -1 means no custom colour; any other value replaces the flag colour with a new fill
        // paint for this cell only.
        int color = next.pearlColor();
        Paint paint1 = null;

        if (next.red()) {
            paint1 = mRedPaint;
        } else if (next.blue()) {
            paint1 = mBluePaint;
        } else if (next.green()) {
            paint1 = mGreenPaint;
        }

        // The custom colour is applied only when one of the three flags is set; an item with none
        // of them gets no disc.
        if (paint1 != null) {
            if (color != -1) {
                paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint1.setColor(color);
                paint1.setStyle(Paint.Style.FILL);
            }

            int cx = x + halfCell;
            int cy = y + halfCell;
            canvas.drawCircle(cx, cy, halfCell - 2, paint1);
        }

        // Text is drawn for every cell, even when it is empty, and the shared text paint is
        // resized on every draw.
        String text = next.pearlText(context);
        // Text size follows the cell: cellSize 30 gives 22.
        mTextPaint.setTextSize(cellSize - 8);
        Painter.drawTextInCenter(text, canvas, mTextPaint, cellSize, x, y);

        // Same dot size as the main road: halfCell 8 gives radius 3.
        int euroRadius = (halfCell/4) + 1;

        if (next.hasUpper()) {
            int cx = x + halfCell - gapX;
            int cy = y + halfCell - gapY;
            canvas.drawCircle(cx, cy, euroRadius, mRedPaint);
        }

        if (next.hasLower()) {
            int cx = x + halfCell + gapX;
            int cy = y + halfCell + gapY;
            canvas.drawCircle(cx, cy, euroRadius, mBluePaint);
        }
    }

    /**
     * Builds the four paints once; the text size is left for draw to set.
     */
    public void prepare() {
        if (mRedPaint != null) {
            return;
        }

        mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPaint.setColor(0xffd60300);
        mRedPaint.setStyle(Paint.Style.FILL);

        mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBluePaint.setColor(0xff0071b9);
        mBluePaint.setStyle(Paint.Style.FILL);

        mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGreenPaint.setColor(0xff007236);
        mGreenPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }
}
