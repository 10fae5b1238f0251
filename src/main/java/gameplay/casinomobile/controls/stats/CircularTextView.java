/*
 * A TextView that paints a filled circle behind its text. It draws an outer circle in the stroke
 * color, then an inner circle in the solid color inset by the stroke width, and then the normal
 * text. The colors and width are plain fields set by the setters and read on the next draw. The
 * setters do not request a redraw themselves. onMeasure forces a square that uses the larger of
 * the two spec sizes.
 */
package gameplay.casinomobile.controls.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CircularTextView extends TextView {
    private float strokeWidth;
    int solidColor;
    int strokeColor;

    public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(solidColor);
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Both sizes are read from the width, so the diameter always equals the view's width.
        int h = this.getWidth();
        int w = this.getWidth();

        int diameter = ((h > w) ? h : w);
        int radius = diameter / 2;

        this.setHeight(diameter);
        this.setWidth(diameter);

        canvas.drawCircle(radius, radius, radius, strokePaint);
        // With a stroke width of 0, the inner circle covers the outer one entirely and no border
        // shows. With the default solid color of 0, which is transparent, the outer circle shows
        // through in full.
        canvas.drawCircle(radius, radius, radius - strokeWidth, backgroundPaint);

        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Ensure that the view keeps a square shape
        int size = Math.max(viewWidth, viewHeight);
        setMeasuredDimension(size, size);
    }

    public void setSolidColor(int color) {
        this.solidColor = color;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    /**
     * The value is stored as given and subtracted from the radius in pixels, with no dp
     * conversion.
     */
    public void setStrokeWidth(int dp) {
        strokeWidth = dp;
    }
}
