/*
 * Draws a square pie chart from a list of PieChartData slices. showStats replaces the data, builds
 * one filled anti-aliased Paint for each slice in the same order, and requests a redraw. onDraw
 * pairs slices and paints by index, so both lists must keep the same length. The first slice is
 * painted as a full disc that forms the backdrop. Each later slice is drawn as a wedge over it,
 * starting where the earlier shares end and sweeping clockwise 3.6 degrees per percent.
 */
package gameplay.casinomobile.controls.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class BlackJackStatsCircle extends View {


    /**
     * Starts empty, so nothing is drawn before showStats is called.
     */
    private  ArrayList<PieChartData> data = new ArrayList<>();
    private ArrayList<Paint> paints = new ArrayList<>();

    public BlackJackStatsCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RectF mOval;

    private void setupPaint() {
        paints.clear();

        for (PieChartData item : data) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(item.color);

            paints.add(paint);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int xpad = Configuration.toPixels(2);
        int ypad = Configuration.toPixels(2);

        int width = getWidth() - xpad;
        // Height is taken from the width as well, which matches onMeasure keeping the view square.
        int height = getWidth() - xpad;

        // The oval is allocated once and its bounds are refreshed on every draw.
        if (mOval == null)
            mOval = new RectF();
        mOval.set(xpad, ypad, width, height);

        // -90 degrees is the top of the oval, so wedges start at twelve o'clock.
        int startAngle = -90;
        for (int i = 0; i<data.size(); i++) {
            PieChartData item = data.get(i);
            Paint paint = paints.get(i);

            // The first item fills the whole circle
            if (i == 0) {
                canvas.drawArc(mOval, 0, 360, true, paint);
                // The first slice's share still moves the start angle, so later wedges leave its
                // part of the disc uncovered. For example, 40 percent moves the start from -90 to
                // 54.
                startAngle = (int) (startAngle + item.percent * 3.6f);
                continue;
            }

            canvas.drawArc(mOval, startAngle, item.percent * 3.6f, true, paint);
            // The angle is truncated to int after each slice, so fractions are lost each time. For
            // example, 33 percent moves -90 to 28, not 28.8.
            startAngle = (int) (startAngle + item.percent * 3.6f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The spec modes are ignored, and the smaller of the two sizes becomes the side of the
        // square.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Ensure that the view keeps a square shape
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    public void showStats(ArrayList<PieChartData> stats) {
        // The list is kept as given, and paints are rebuilt from it right away so both stay
        // aligned.
        data = stats;

        setupPaint();
        invalidate();
    }
}
