/*
 * Draws a horizontal stacked bar from two or three PercentElement shares and reports each visible
 * share back to the parent as a titled percentage. show stores the parent and list, sets every
 * element's percent to its share of the summed times, and then redraws. onDraw fills the whole bar
 * with the first element's color. It then paints the second share at the right end and, when a
 * third element is shown, the third share just left of it. What remains on the left shows the
 * first color. Lists with fewer than 2 or more than 4 elements draw nothing, and a fourth element
 * is never painted.
 */
package gameplay.casinomobile.controls.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.controls.stats.roulette.RouletteStatsPercentHorizontal;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PercentHorizontalView extends View {

    private ArrayList<PercentElement> mPercentElements;
    Paint paintOne = new Paint();
    Paint paintTwo;
    Paint paintThree;

    private RouletteStatsPercentHorizontal mParent;

    public PercentHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paintOne.setStyle(Paint.Style.FILL);

        paintTwo = new Paint();
        paintTwo.setStyle(Paint.Style.FILL);

        paintThree = new Paint();
        paintThree.setStyle(Paint.Style.FILL);
    }

    private void calculatePercent() {
        if (mPercentElements == null)
            return;

        int sum = 0;

        for (PercentElement item : mPercentElements) {
            sum += item.times;
        }

        // When every count is zero, percents and titles keep their previous values and no division
        // is made.
        if (sum > 0) {
            for (int i = 0; i < mPercentElements.size(); i++) {
                PercentElement item = mPercentElements.get(i);
                // For example, times of 3, 1 and 0 give percents of 0.75, 0.25 and 0.
                item.percent = (double) item.times / (double) sum;

                // Titles show at most one decimal. For example, 0.25 becomes "Title(25%)" and 1/3
                // becomes "Title(33.3%)".
                if (this.mParent != null && item.show)
                    mParent.updateTitle(i, mPercentElements.get(i).title + "(" + new DecimalFormat("##.#").format(item.percent * 100) + "%)");
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        if (mPercentElements == null)
            return;

        if (mPercentElements.size() < 2 || mPercentElements.size() > 4)
            return;

        paintOne.setColor(mPercentElements.get(0).color); // draw background color.
        canvas.drawRoundRect(new RectF(0, 0, width, height), 18, 18, paintOne);

        paintTwo.setColor(mPercentElements.get(1).color);
        // max is the left edge of the second share, measured in from the right. For example, a
        // width of 200 and a percent of 0.25 give 150.
        float max = (float) (width - width * mPercentElements.get(1).percent);

        if (mPercentElements.size() >= 3 && mPercentElements.get(2).show) {
            paintThree.setColor(mPercentElements.get(2).color);
            max = (float) (max - width * mPercentElements.get(2).percent);
            // The second color is drawn from the combined left edge to the end, and the third is
            // then painted over its own span. For example, with width 200, second 0.25 and third
            // 0.1, the third spans 130 to 150 and the second shows from 150 to 200.
            canvas.drawRoundRect(new RectF(max, 0, width, height), 18, 18, paintTwo);

            canvas.drawRoundRect(new RectF(max, 0, (float) (max + width * mPercentElements.get(2).percent), height), 18, 18, paintThree);
        } else {

            canvas.drawRoundRect(new RectF(max, 0, width, height), 18, 18, paintTwo);
        }


    }

    /**
     * Until show is called the list is null and onDraw returns early. Percents are computed here,
     * not on each draw.
     */
    public void show(RouletteStatsPercentHorizontal parent, ArrayList<PercentElement> percentElements) {
        this.mParent = parent;
        this.mPercentElements = percentElements;
        calculatePercent();
        invalidate();
    }
}
