/*
 * Holds one line of trend items in insertion order, plus a turning value that Trend uses to tell
 * when the line has bent sideways.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import java.util.ArrayList;

public class TrendLine {
    int mTurning = 6;
    ArrayList<Trendable> mItems;

    public TrendLine() {
        init(6);
    }

    public TrendLine(int turning)  {
        init(turning);
    }

    private void init(int turning) {
        mItems = new ArrayList<>();
        mTurning = turning;
    }

    void add(Trendable trend) {
        mItems.add(trend);
    }


    Trendable get(int i) {
        return mItems.get(i);
    }

    Trendable last() {
        return mItems.get(mItems.size() - 1);
    }

    int size() {
        return mItems.size();
    }

    /**
     * With turning 5, this becomes true once the line holds 7 items.
     */
    boolean turned() {
        return size() - 1 > mTurning;
    }
}
