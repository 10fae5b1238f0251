/*
 * Draws text centred in a square area of the given width, with optional pixel offsets.
 */
package gameplay.casinomobile.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Painter {

    public static void drawTextInCenter(String text, Canvas canvas, Paint paint, int width) {
        drawTextInCenter(text, canvas, paint, width, 0, 0);
    }

    public static void drawTextInCenter(String text, Canvas canvas, Paint paint, int width, int offsetX, int offsetY) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Subtracting bounds.left and bounds.top (negative above the baseline) centres the glyphs,
        // not the origin. The halving is integer division: width 100, text width 41 and left 2
        // give x 27.
        float xPos = ((width - bounds.width()) / 2) - bounds.left + offsetX;
        float yPos = ((width - bounds.height()) / 2) - bounds.top + offsetY;
        canvas.drawText(text, xPos, yPos, paint);
    }
}
