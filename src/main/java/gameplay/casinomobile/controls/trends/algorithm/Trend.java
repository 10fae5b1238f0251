/*
 * Lays out trend items as a grid of lines, each line a list of items. Calculators fill it through
 * put, putInNewLine or putInSameLine, and each of these may widen mColumn. put caps a line at six
 * items, while putInNewLine and putInSameLine do not. forEach reads the grid back by giving every
 * item a position, moving a line sideways once it reaches the bottom or meets a cell that is
 * already taken.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import gameplay.casinomobile.controls.trends.renderers.TrendRenderer;

import java.util.ArrayList;
import java.util.HashMap;

public class Trend {
    public String kind;
    public TrendRenderer renderer;
    /**
     * Depth of the grid: forEach places at most six items down a line, and put opens a new line
     * once the last one holds six.
     */
    final int MAX_ROW = 6;

    /**
     * Number of columns the drawn grid needs; the adders only ever raise it, through Math.max.
     */
    int mColumn = 0;

    ArrayList<TrendLine> mLines;

    public Trend() {
        mLines = new ArrayList<>();
    }

    /**
     * Cells are keyed as "row-column" strings, so row 1, column 5 becomes "1-5".
     */
    private boolean isFound(HashMap<String, Boolean> walked, int row, int column) {
        String key = row + "-" + column;
        if (walked.containsKey(key)) {
            return true;
        }
        return false;
    }

    /**
     * Throws when there are no lines, so callers check mLines first or go through lastOrNewLine.
     */
    private TrendLine lastLine() {
        return mLines.get(mLines.size() - 1);
    }

    private TrendLine lastOrNewLine() {
        if (mLines.size() == 0) {
            mLines.add(newLine());
            mColumn = 1;
        }
        return lastLine();
    }

    /**
     * Each new line gets a turning value of 5, which turned and putInSameLine read.
     */
    private TrendLine newLine() {
        return new TrendLine(5);
    }

    private void setWalked(HashMap<String, Boolean> walked, int row, int column) {
        walked.put(row + "-" + column, true);
    }

    public int column() {
        return mColumn;
    }

    /**
     * Walks the lines left to right, where row is the horizontal slot and column the depth from 0
     * to 5. For example, a first line of eight items lands at (0,0) to (0,5), then (1,5) and
     * (2,5); if the next line has six items, its sixth finds (1,5) taken and moves to (2,4).
     */
    public void forEach(TrendsWalker walker) {
        HashMap<String, Boolean> walked = new HashMap<>();

        for(int row = 0; row < mLines.size(); row ++) {
            TrendLine line = mLines.get(row);
            int cRow = row;
            int cColumn = -1;

            for (int i = 0; i < line.size(); i++) {
                int neighbourColumn = cColumn + 1;
                // Go down while there is room, otherwise turn sideways into the next row
                if (neighbourColumn <= MAX_ROW - 1 && !isFound(walked, cRow, neighbourColumn)) {
                    cColumn = neighbourColumn;
                    walker.found(line, line.get(i), cRow, cColumn);
                    setWalked(walked, cRow, cColumn);
                } else {
                    walker.found(line, line.get(i), ++cRow, cColumn);
                    setWalked(walked, cRow, cColumn);
                }
            }
        }
    }

    /**
     * True when line number row holds more than column items, and false for a line index past the
     * end.
     */
    public boolean has(int row, int column) {
        TrendLine line = line(row);
        return (line != null) && (line.size() > column);
    }

    public Trendable last() {
        if (mLines.size() == 0) {
            return null;
        } else {
            return lastLine().last();
        }
    }

    public TrendLine line(int row) {
        if (mLines.size() <= row) {
            return null;
        } else {
            return mLines.get(row);
        }
    }

    /**
     * Appends in reading order: once the last line holds six items, a new line is opened and
     * mColumn grows to the line count.
     */
    public void put(Trendable trend) {
        TrendLine line =  lastOrNewLine();
        if (line.size() == MAX_ROW) {
            line = newLine();
            mLines.add(line);
            mColumn = Math.max(mColumn, mLines.size());
        }
        line.add(trend);
    }


    /**
     * The new line takes a turning value one less than the last line's when that line has turned;
     * this is checked only once there are at least two lines.
     */
    public void putInNewLine(Trendable trend) {
        TrendLine line =  newLine();
        line.add(trend);

        if (mLines.size() > 1) {
            TrendLine last = lastLine();
            if (last.turned()) {
                line.mTurning = last.mTurning - 1;
            }
        }
        mLines.add(line);
        mColumn = Math.max(mColumn, mLines.size());
    }

    public void putInSameLine(Trendable trend) {
        TrendLine line =  lastOrNewLine();
        line.add(trend);

        // Example: a line of 8 items with turning 5, as the third of three lines, gives 8 - 5 + 3
        // = 6 columns.
        int col = line.size() - line.mTurning + mLines.size();
        mColumn = Math.max(col, mColumn);
    }
}
