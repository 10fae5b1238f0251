package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Draws one result of a road into its board cell. prepare runs once before the board draws.
 */
public interface TrendRenderer {
    void draw(Trendable next, Canvas canvas, int x, int y, int gapX, int gapY, int halfCell, int cellSize);

    void prepare();
}
