/*
 * Good-road trend board that sizes itself from its trend and draws a grid with five spare columns
 * past the trend. onMeasure derives cell and icon sizes, using dimension resources when the
 * measure spec reports zero. drawBoard records the visible column count. It then asks the linked
 * panel to relayout and scroll. needsScroll compares that stored count with the trend's column
 * count.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.utils.UIUtils;

public class GoodRoadTrendBoard extends TrendBoard {
  private GoodRoadTrendsPanel goodRoadTrendsPanel;
  /**
   * Set to 1 when the visible width ends in a partly visible icon column, otherwise 0. needsScroll
   * subtracts it.
   */
  private int fillColumn = 0;

  public GoodRoadTrendBoard(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setGoodRoadTrendsPanel(GoodRoadTrendsPanel goodRoadTrendsPanel) {
    this.goodRoadTrendsPanel = goodRoadTrendsPanel;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    this.mWidthMeasureSpec = widthMeasureSpec;
    this.mHeightMeasureSpec = heightMeasureSpec;
    this.mHeight = MeasureSpec.getSize(heightMeasureSpec);
    this.mWidth = MeasureSpec.getSize(widthMeasureSpec);

    if (mWidth == 0) {
      // With no width from the parent, the width is the list size minus the panel size minus 15dp.
      mWidth = getContext().getResources().getDimensionPixelSize(R.dimen.good_road_list_size) - getContext().getResources().getDimensionPixelSize(R.dimen.good_road_panel_size) - UIUtils.dpToPx(getContext(), 15.0F);
    }

    if (mHeight == 0) {
      mHeight = getContext().getResources().getDimensionPixelSize(R.dimen.good_road_trend_size);
    }

    // Integer division throughout. For example, height 120 with 6 rows gives cell 20, half 10,
    // offsets 7 and icon size 20.
    mCellSize = mHeight / mRow;
    mHalfCell = mCellSize / 2;
    mCellOffsetX = (int) (Math.cos(Math.PI / 4) * mHalfCell);
    mCellOffsetY = (int) (Math.sin(Math.PI / 4) * mHalfCell);
    mIconSize = (mCellSize * mRow) / 6;

    if (mTrend == null) {
      fillColumn = 0;
      setMeasuredDimension(mWidth | MeasureSpec.EXACTLY, mHeight | MeasureSpec.EXACTLY);
    } else {
      // a partially visible column counts as a full one
      int viewColumn = mWidth % mIconSize == 0 ? mWidth / mIconSize : mWidth / mIconSize + 1;
      fillColumn = viewColumn == mWidth / mIconSize ? 0 : 1;
      // The board is at least as wide as the view, and otherwise five columns past the trend: a
      // trend at column 10 gives 15 cells.
      int total = Math.max(mTrend.column() + 5, viewColumn);
      setMeasuredDimension((mCellSize * total) | MeasureSpec.EXACTLY, mHeight | MeasureSpec.EXACTLY);
    }
  }

  @Override
  protected void drawBoard(Canvas canvas, int specialColumn) {
    int viewColumn = mWidth % mIconSize == 0 ? mWidth / mIconSize : mWidth / mIconSize + 1;
    // This repeats onMeasure's sizing, but counts from specialColumn instead of the trend's
    // column.
    int boardColumn = Math.max(specialColumn + 5, viewColumn);
    int width = boardColumn * mCellSize;
    verifyWidth(specialColumn, width);
    int height = mRow * mCellSize;

    // Horizontal
    for (int i = 1; i < mRow; i++) {
      canvas.drawLine(0, i * mCellSize, width, i * mCellSize, mBorderPaint);
    }

    // Vertical
    for (int i = 1; i <= boardColumn; i++) {
      canvas.drawLine(i * mCellSize, 0, i * mCellSize, height, mBorderPaint);
    }

    // Stored here for needsScroll, which therefore depends on a draw having run.
    mViewColumn = viewColumn;

    // refresh layout if goodRoadTrendsPanel is not null.
    if (goodRoadTrendsPanel != null) {
      goodRoadTrendsPanel.refreshTrendLayout();
    }
  }

  @Override
  public boolean needsScroll() {
    if (mTrend == null) return false;
    // With 13 visible columns and fillColumn 1, scrolling is needed once the trend passes column
    // 7.
    return mTrend.column() > mViewColumn - 5 - fillColumn;
  }
}
