/*
 * Draws a lobby trend board whose measured width follows the trend's column count, so it can grow
 * wider than the space it is given. onMeasure sets the cell size, the icon size and fillColumn,
 * and needsScroll then reads fillColumn. Each drawBoard pass also asks the attached
 * LobbyTrendsPanel, if one is set, to refresh its layout.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trend;

public class LobbyTrendBoard extends TrendBoard {

    private LobbyTrendsPanel lobbyTrendsPanel;
    private int fillColumn = 0;
    private int width_offset;

    public LobbyTrendBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        original_height = getResources().getDimensionPixelSize(R.dimen.lobby_trend_board_height);
        width_offset = getResources().getDimensionPixelSize(R.dimen.lobby_trend_board_width_offset);
    }

    @Override
    protected void drawBoard(Canvas c, int state)
    {
        super.drawBoard(c, state);

        if (lobbyTrendsPanel != null)
        {
            lobbyTrendsPanel.refreshTrendLayout();
        }
    }

    @Override
    public boolean needsScroll()
    {
        if (mTrend == null) return false;

        // For example, mViewColumn 13 and fillColumn 1 give a threshold of 9, so trend column 10
        // needs a scroll.
        if (mTrend.column() > (mViewColumn-3-fillColumn)) return true;

        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        mWidthMeasureSpec 	= widthMeasureSpec;
        mHeightMeasureSpec 	= heightMeasureSpec;

        mHeight 		= View.MeasureSpec.getSize(heightMeasureSpec);
        mWidth 			= View.MeasureSpec.getSize(widthMeasureSpec);

        // A zero size falls back to half the screen width less width_offset, or to the height
        // dimension read in the constructor.
        if (0 == mWidth) {
            mWidth = getContext().getResources().getDisplayMetrics().widthPixels / 2 - width_offset;
        }
        if (mHeight == 0) {
            mHeight = original_height;
        }

        // size of cell
        mCellSize   = mHeight / mRow;
        mHalfCell 	= mCellSize / 2;
        // offset from the cell center to the head of the slash sign for tie marking
        mCellOffsetX = (int) (mHalfCell*Math.cos(Math.PI/4));
        // offset from the cell center to the foot of the slash sign for tie marking
        mCellOffsetY = (int) (mHalfCell*Math.sin(Math.PI/4));

        mIconSize = mRow*mCellSize/6;

        if (mTrend == null) {
            fillColumn = 0;
            setMeasuredDimension((mWidth|View.MeasureSpec.EXACTLY), (mHeight|View.MeasureSpec.EXACTLY));
        } else {
            // This is the ceiling of width over icon size: width 250 and icon 20 give 13 columns
            // and fillColumn 1. The width then reaches at least three columns past the trend's
            // last column, so trend column 12 gives 15 columns, which is 300 px at cell size 20.
            int column = mWidth%mIconSize == 0?(mWidth/mIconSize):(mWidth/mIconSize + 1);
            fillColumn = column == mWidth/mIconSize?0:1;

            column = Math.max(mTrend.column()+3, column);
            setMeasuredDimension((column*mCellSize|View.MeasureSpec.EXACTLY),
                    (mHeight|View.MeasureSpec.EXACTLY));
        }
    }

    public void setLobbyTrendsPanel(LobbyTrendsPanel lobbyTrendsPanel) {
        this.lobbyTrendsPanel = lobbyTrendsPanel;
    }
}
