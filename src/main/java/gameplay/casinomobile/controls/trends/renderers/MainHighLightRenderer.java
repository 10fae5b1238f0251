/*
 * Main road renderer that first fills a white square behind items reporting isGoodRoad, then draws
 * the usual main road marks on top.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

public class MainHighLightRenderer extends MainRenderer {
    private Paint mHighLightPain;

    @Override
    public void draw(Trendable next, Canvas canvas, int x, int y, int gapX, int gapY, int halfCell, int cellSize) {
        // The fill must come before super.draw, or it would cover the ring and the count.
        if (next.isGoodRoad()) {
            canvas.drawRect(x, y, x + cellSize, y + cellSize, mHighLightPain);
        }

        super.draw(next, canvas, x, y, gapX, gapY, halfCell, cellSize);
    }

    @Override
    public void prepare() {
        // The base paints are built once, while the highlight paint is rebuilt on every call.
        super.prepare();
        mHighLightPain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighLightPain.setColor(0xffffffff);
        mHighLightPain.setStyle(Paint.Style.FILL_AND_STROKE);
    }
}
