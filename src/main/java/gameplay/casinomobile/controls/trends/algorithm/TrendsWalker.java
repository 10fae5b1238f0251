package gameplay.casinomobile.controls.trends.algorithm;

/**
 * Visitor handed to Trend.forEach; it is told of every result with the line it belongs to and the
 * cell it takes on the board.
 */
public interface TrendsWalker {
    void found(TrendLine line, Trendable trend, int col, int row);
}
