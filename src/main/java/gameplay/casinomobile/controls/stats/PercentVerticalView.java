/*
 * Draws one PercentElement as a bar that rises from the bottom in the element's color, with its
 * height set by the percent as a 0 to 1 fraction. show stores the element and redraws, and nothing
 * is drawn before that.
 */
package gameplay.casinomobile.controls.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PercentVerticalView extends View {

    private PercentElement mPercentElement;

    Paint paint;

    public PercentVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPercentElement == null)
            return;

        paint.setColor(mPercentElement.color);

        // For example, a percent of 0.25 and a height of 200 put the top edge at 150.
        int max = (int) ((1 - mPercentElement.percent) * getHeight());

        if (max == getHeight()) {
            // nothing to draw for an empty bar
            return;
        }

        canvas.drawRoundRect(new RectF(0, max, getWidth(), getHeight()), 20, 20, paint);
    }


    public void show(PercentElement percentElement) {

        this.mPercentElement = percentElement;
        invalidate();
    }
}
