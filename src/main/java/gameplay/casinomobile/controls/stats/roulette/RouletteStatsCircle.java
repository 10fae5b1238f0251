/*
 * Draws a square wheel chart: for each entry of a ball-statistics list it fills a narrow wedge
 * from the centre at that ball's fixed angle, its length set by the entry's times count, then
 * paints a wheel bitmap over all the wedges. showStats stores the list and requests a redraw, and
 * onDraw reads it through the angle map built in the constructor and the radius steps of
 * getRadiusBound. Wedge colour depends only on the entry's index in the list, not on its ball or
 * count. Until showStats is called, only the bitmap is drawn.
 */
package gameplay.casinomobile.controls.stats.roulette;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Cold hot Circle
 */
public class RouletteStatsCircle extends View {
    /**
     * Angular width of each wedge in degrees; neighbouring map entries are 9 or 10 degrees apart,
     * so thin gaps can appear between wedges.
     */
    private static final int oneAngleValue = 9;
    private static final float radiusRatioCircleCenter = 0.1f;
    private static final float radiusRatioMax = 0.83f;
    /**
     * Holds the caller's list itself, not a copy, so later changes to it show up on the next draw.
     */
    private ArrayList<RouletteStats.StatsBallNumber> mListStatsBallNumber;

    Paint paintRatioRed = null;
    Paint paintRatioBlue = null;
    Paint paintRatioNormal = null;
    /**
     * Inset in pixels on every side; the bitmap and the radius scale both use the area inside it.
     */
    int borderWidth = Configuration.toPixels(2);
    private Bitmap bitmap;

    public RouletteStatsCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        {
            paintRatioRed = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintRatioRed.setStyle(Paint.Style.FILL_AND_STROKE);
            paintRatioRed.setStrokeWidth(2.0f);
            paintRatioRed.setColor(getResources().getColor(R.color.roulette_betarea_red));

            paintRatioBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintRatioBlue.setStyle(Paint.Style.FILL_AND_STROKE);
            paintRatioBlue.setStrokeWidth(2.0f);
            paintRatioBlue.setColor(getResources().getColor(R.color.baccarat_betarea_player));

            paintRatioNormal = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintRatioNormal.setStyle(Paint.Style.FILL_AND_STROKE);
            paintRatioNormal.setStrokeWidth(2.0f);
            paintRatioNormal.setColor(getResources().getColor(R.color.roulette_stats_wheel_normal));
        }

        // Must be filled before any draw, because onDraw unboxes the looked-up angle and a missing
        // key would throw.
        hmAngle = provideAngleOfPosition();
        // Decoded once here and reused on every draw.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.roulette_stats_wheel);
    }

    private HashMap<Integer, Integer> hmAngle;

    /**
     * Maps each ball 0 to 36 to the start angle of its wedge in canvas degrees, where 0 points
     * along +x and angles grow clockwise since y points down. All 37 numbers have an entry; any
     * other ball makes onDraw throw.
     */
    private HashMap<Integer, Integer> provideAngleOfPosition() {
        HashMap<Integer, Integer> hm = new HashMap<>();
        hm.put(1, -99);
        hm.put(20, -90);
        hm.put(14, -80);
        hm.put(31, -70);
        hm.put(9, -60);
        hm.put(22, -51);
        hm.put(18, -41);
        hm.put(29, -31);
        hm.put(7, -21);
        hm.put(28, -12);
        hm.put(12, -2);
        hm.put(35, 8);
        hm.put(3, 17);
        hm.put(26, 27);
        hm.put(0, 37);
        hm.put(32, 47);
        hm.put(15, 57);
        hm.put(19, 66);
        hm.put(4, 76);
        hm.put(21, 86);
        hm.put(2, 95);
        hm.put(25, 105);
        hm.put(17, 115);
        hm.put(34, 125);
        hm.put(6, 134);
        hm.put(27, 144);
        hm.put(13, 154);
        hm.put(36, 163);
        hm.put(11, 173);
        hm.put(30, 183);
        hm.put(8, 192);
        hm.put(23, 202);
        hm.put(10, 212);
        hm.put(5, 222);
        hm.put(24, 232);
        hm.put(16, 241);
        hm.put(33, 251);

        return hm;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int axeX, axeY;
        double radius;

        // Drawing area inside the border
        {
            axeX = getWidth() - 2 * borderWidth;
            axeY = getHeight() - 2 * borderWidth;
        }

        // Half the inner width; the view is square after onMeasure, so this also fits the height.
        // For a 604 px width with a 2 px border, axeX is 600 and radiusMax 300.
        int radiusMax = axeX / 2;
        // Wedges start at the centre of the full view, which is also the centre of the inset
        // bitmap.
        int axeXx0 = getWidth() / 2;
        int axeYy0 = getHeight() / 2;

        if (mListStatsBallNumber != null) {
            for (int i = 0; i < mListStatsBallNumber.size(); i++) {
                RouletteStats.StatsBallNumber sBall = mListStatsBallNumber.get(i);
                int radiusInt = getRadiusBound(radiusMax, sBall.times);
                // A ball number outside 0 to 36 gives null here and the unboxing throws
                // NullPointerException.
                int startAngle = hmAngle.get(sBall.ball);
                Path path = new Path();

                // Wedge from the center, one pocket wide, its length growing with the hit count
                radius = radiusInt;
                // The wedge spans startAngle to startAngle + 9; for ball 0, A lies at 37 degrees
                // and B at 46 degrees.
                double angleRadian = startAngle * Math.PI / 180.0;
                float xA = (float) (radius * Math.cos(angleRadian)) + axeXx0;
                float yA = (float) (radius * Math.sin(angleRadian)) + axeYy0;

                angleRadian = (startAngle + oneAngleValue) * Math.PI / 180.0;
                float xB = (float) (radius * Math.cos(angleRadian)) + axeXx0;
                float yB = (float) (radius * Math.sin(angleRadian)) + axeYy0;

                // Triangle centre, A, B; with zero times the radius is 0, all three points
                // coincide and nothing shows.
                path.moveTo(axeXx0, axeYy0);
                path.lineTo(xA, yA);
                path.lineTo(xB, yB);
                path.close();

                // Indices 0 to 4 are red and indices 32 and up blue, so in a 37-entry list the
                // first five and the last five entries stand out.
                if (i < 5) {
                    canvas.drawPath(path, paintRatioRed);
                } else if (i > 31) {
                    canvas.drawPath(path, paintRatioBlue);
                } else {
                    canvas.drawPath(path, paintRatioNormal);
                }
            }
        }

        // Draw wheel bitmap
        canvas.drawBitmap(bitmap, null, new RectF(borderWidth, borderWidth, axeX + borderWidth, axeY + borderWidth), null);
    }

    /**
     * Takes the smaller of the two offered sizes for both sides, ignoring the spec modes, so a
     * spec of size 0 gives a 0 by 0 view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int min = Math.min(width, height);

        setMeasuredDimension(min, min);
    }

    /**
     * invalidate only schedules onDraw; the wedges change on the next frame.
     */
    public void showStats(ArrayList<RouletteStats.StatsBallNumber> listStatsBallNumber) {
        this.mListStatsBallNumber = listStatsBallNumber;
        invalidate();
    }

    /**
     * Radius grows by 0.73/6 of the maximum for each hit, starting from a 0.1 offset. For maxRadius
     * 300: 1 hit gives 30 + 36.5 = 66, and 5 hits give 30 + 182.5 = 212. Six or more hits, and
     * also any negative count, reach the default 0.83 * 300 = 249, which continues the same step
     * (0.1 + 0.73). Zero hits draw no wedge.
     */
    private int getRadiusBound(int maxRadius, int times) {
        int radiusInt;

        switch (times) {
            case 0:
                radiusInt = 0;
                break;
            case 1:
                radiusInt = (int) (radiusRatioCircleCenter * maxRadius + (maxRadius * 0.72999996f / 6.0f));
                break;
            case 2:
                radiusInt = (int) (radiusRatioCircleCenter * maxRadius + (maxRadius * 1.4599999f / 6.0f));
                break;
            case 3:
                radiusInt = (int) (radiusRatioCircleCenter * maxRadius + (maxRadius * 2.1899998f / 6.0f));
                break;
            case 4:
                radiusInt = (int) (radiusRatioCircleCenter * maxRadius + (maxRadius * 2.9199998f / 6.0f));
                break;
            case 5:
                radiusInt = (int) (radiusRatioCircleCenter * maxRadius + (maxRadius * 3.6499999f / 6.0f));
                break;
            default:
                radiusInt = (int) (maxRadius * radiusRatioMax);
                break;
        }

        return radiusInt;
    }
}
