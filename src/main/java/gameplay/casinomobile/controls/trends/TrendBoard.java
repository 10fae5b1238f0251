/*
 * Draws a grid board with a fixed number of rows and hands each trend cell to a pluggable
 * renderer. show() stores the trend and renderer and invalidates the view. onMeasure derives the
 * cell size from the height and sizes the view to cover the trend's columns plus three blank ones.
 * onDraw paints the grid through drawBoard, then walks the trend with the inner Walker, which
 * turns each column and row into pixel coordinates for the renderer. The cell metrics set in
 * onMeasure are shared state that drawBoard and Walker read, so measuring must come before
 * drawing; expand() toggles between the original and expanded sizes read from resources.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.TrendLine;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsWalker;
import gameplay.casinomobile.controls.trends.renderers.TrendRenderer;
import gameplay.casinomobile.utils.Configuration;

/**
 * Trend board
 * Renders visual aid to keep table of the winning bets
 */

public class TrendBoard extends View {

    /**
     * Row count of the grid; mIconSize divides by it, so while mRow equals it the icon size equals
     * the cell size.
     */
    protected final int MAX_ROW = 6;
    /**
     * Empty columns added after the last trend column, so the board always has room past the
     * latest result.
     */
    protected final int BLANK_COLUMN = 3;

    protected Trend mTrend; // trends to render

    // Trends are drawn in a matrix (cell) environment
    // This property link width with cell size to get all rows of matrix visible
    protected int mWidth = 0;
    protected int mHeight = 0;
    /**
     * Pixel side of one square cell; onMeasure recomputes it as mHeight / mRow, e.g. 180 / 6 = 30.
     */
    protected int mCellSize = 30;
    protected int mHalfCell = mCellSize / 2;
    /**
     * Offsets of a point at 45 degrees on a circle of radius mHalfCell, e.g. cos(45°) × 15 ≈ 10.6,
     * truncated to 10; passed to the renderer with every cell.
     */
    protected int mCellOffsetX = 0;
    protected int mCellOffsetY = 0;
    protected int mIconSize = 30;

    protected int mRow = MAX_ROW;  // Value here matches the row count (don't change here)
    protected int mViewColumn = 0;   // number of columns that fit the visible width

    protected Paint mBackgroundPaint;
    protected Paint mBorderPaint;
    public TrendRenderer renderer;
    protected Walker trendsWalker = new Walker();

    /**
     * Last specs received by onMeasure; expand() reuses the width spec.
     */
    protected int mWidthMeasureSpec = 0;
    protected int mHeightMeasureSpec = 0;

    public TrendBoard(Context context, AttributeSet attrs) {
        super(context, attrs);

        original_size = getContext().getResources().getDimensionPixelSize(R.dimen.trend_board_original_width);
        expend_size = getContext().getResources().getDimensionPixelSize(R.dimen.trend_board_expanded_width);
        original_height = getContext().getResources().getDimensionPixelSize(R.dimen.trend_board_original_height);
        expend_height = getContext().getResources().getDimensionPixelSize(R.dimen.trend_board_expanded_height);
        init();
    }

    /**
     * Width and height pairs that expand() toggles between; onMeasure also falls back to the
     * original pair while a dimension is still zero.
     */
    protected int original_size;
    protected int expend_size;

    protected int original_height;
    protected int expend_height;

    private void init() {
        // The resource lookup is skipped in the layout editor preview.
        if (!isInEditMode()) {
            original_size = getContext().getResources().getDimensionPixelSize(R.dimen.trend_board_original_width);
            expend_size = getContext().getResources().getDimensionPixelSize(R.dimen.trend_board_expanded_width);
            original_height = getContext().getResources().getDimensionPixelSize(R.dimen.trend_board_original_height);
            expend_height = getContext().getResources().getDimensionPixelSize(R.dimen.trend_board_expanded_height);
        }

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(Color.WHITE);
        mBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Drops the trend, so the next draw shows an empty grid and needsScroll() reports true.
     */
    public void clear() {
        mTrend = null;
        invalidate();
    }

    // draw matrix
    protected void drawBoard(Canvas canvas, int columns) {
        // Columns needed to fill the visible width, rounded up: width 400 with icon size 30 gives
        // 13 remainder 10, so 14.
        int remainder = mWidth % mIconSize;
        int cols = mWidth / mIconSize;
        cols = remainder == 0 ? cols : cols + 1; // reserve the last column  if the width is not the factor of mIconSize
        // The grid spans the trend's columns plus three blank ones but never less than the visible
        // width; e.g. 5 trend columns gives max(8, 14) = 14 columns, 420 px wide.
        int total = Math.max(columns + BLANK_COLUMN, cols); // add 3 column allowance

        int width = mCellSize * total;

        // Brings the measured width in line with the grid width before painting.
        verifyWidth(columns, width);
        int height = mRow * mCellSize;
        canvas.drawRect(0, 0, width, height, mBackgroundPaint);
        // Only the inner horizontal lines are drawn, mRow - 1 of them; the vertical loop below
        // also draws the right edge at total × mCellSize.
        for (int i = 1; i < mRow; i++)
            canvas.drawLine(0, i * mCellSize, width, i * mCellSize, mBorderPaint);
        for (int i = 1; i <= total; i++)
            canvas.drawLine(i * mCellSize, 0, i * mCellSize, height, mBorderPaint);
        // Stored for needsScroll(), which compares the trend's column() value against it.
        mViewColumn = cols;
    }

    public void expand() {

        // Any width other than the expanded one switches to expanded, so only an already expanded
        // board shrinks back.
        mWidth = mWidth == expend_size ? original_size : expend_size;

        mHeight = mHeight == expend_height ? original_height : expend_height;

        setMeasuredDimension(mWidthMeasureSpec, mHeight);
    }

    public boolean needsScroll() {
        // True with no trend, or once the trend's column() value comes within three of the visible
        // count, e.g. 12 > 14 - 3.
        return mTrend == null || mTrend.column() > mViewColumn - 3;
    }

    // draw the matrix, then walks through the trends
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no trend, drawBoard gets zero columns, so the grid only fills the visible width.
        if (mTrend == null) {
            drawBoard(canvas, 0);
        } else {
            drawBoard(canvas, mTrend.column());
            // The walker draws onto the canvas of the current pass, so it is set before walking.
            trendsWalker.canvas = canvas;
            // Cells are painted only when show() has supplied a renderer.
            if (renderer != null)
                mTrend.forEach(trendsWalker);
        }
    }

    // called on view creation and view appearing/disappearing
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        // In portrait the width follows the screen and the height follows the layout params:
        // MATCH_PARENT takes the spec size, WRAP_CONTENT the original height, and a fixed height
        // leaves mHeight as it was. In landscape both keep their previous values, such as those
        // set by expand().
        if (!Configuration.landscapeOrientation(getContext())) {
            mWidth = Configuration.displayMetrics.widthPixels;
            int oldHeight = layoutParams.height;
            if (oldHeight == ViewGroup.LayoutParams.MATCH_PARENT)
                mHeight = MeasureSpec.getSize(heightMeasureSpec);
            else if (oldHeight == ViewGroup.LayoutParams.WRAP_CONTENT)
                mHeight = original_height;
        }
        // Zero means nothing has set a size yet.
        if (mWidth == 0)
            mWidth = original_size;
        if (mHeight == 0)
            mHeight = original_height;
        // Every cell metric derives from the height, so all mRow rows always fit vertically.
        mCellSize = mHeight / mRow;
        mHalfCell = mCellSize / 2;
        mCellOffsetX = (int) (Math.cos(Math.PI / 4) * mHalfCell);
        mCellOffsetY = (int) (Math.sin(Math.PI / 4) * mHalfCell);
        mIconSize = (mCellSize * mRow) / MAX_ROW;

        if (mTrend == null) {
            setMeasuredDimension(mWidth | View.MeasureSpec.EXACTLY, mHeight | View.MeasureSpec.EXACTLY);
        } else {
            // Same rounded-up column count as in drawBoard, so measuring and drawing agree on the
            // width.
            int remainder = mWidth % mIconSize;
            int cols = mWidth / mIconSize;
            cols = remainder == 0 ? cols : cols + 1; // reserve the last column

            setMeasuredDimension((Math.max(mTrend.column() + BLANK_COLUMN, cols)) * mCellSize | View.MeasureSpec.EXACTLY, mHeight | View.MeasureSpec.EXACTLY);
        }

    }

    // shows the trends with their own renderer
    public void show(Trend trends) {
        // Uses the renderer carried by the trend itself.
        show(trends, trends.renderer);
    }

    // check if the width is changed
    protected void verifyWidth(int columns, int width) {
        // With no trend the view keeps the board width mWidth; otherwise it takes the full grid
        // width computed in drawBoard.
        if (columns == 0) {
            if (getMeasuredWidth() != mWidth)
                setMeasuredDimension(mWidth, mHeight);
        } else {
            if (getMeasuredWidth() != width)
                setMeasuredDimension(width, mHeight);
        }
    }

    /**
     * renderer must be non-null, since prepare() is called on it at once; both fields are set
     * before invalidate(), so the next onDraw uses them together.
     */
    public void show(Trend trends, TrendRenderer renderer) {
        this.renderer = renderer;
        this.renderer.prepare();
        mTrend = trends;
        invalidate();
    }

    // walker class
    class Walker implements TrendsWalker {

        /**
         * Set by onDraw before each walk.
         */
        Canvas canvas;

        @Override
        public void found(TrendLine line, Trendable trend, int col, int row) {
            // Top-left corner of the cell; e.g. column 2, row 3 with 30 px cells gives (60, 90).
            int x = col * mCellSize;
            int y = row * mCellSize;
            renderer.draw(trend, canvas, x, y, mCellOffsetX, mCellOffsetY, mHalfCell, mCellSize);
        }

    }

}
