/*
 * A bare red, blue or green marker, used for the cells of the derived roads that
 * TrendsCalculator.fromMainRoute builds. Only the colour flags carry data: every other Trendable
 * method does nothing or returns 0, false, -1 or an empty string. Renderers therefore draw no
 * green count or corner dots for it.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

public class TrendCell implements Trendable {
    private boolean isGreen;
    private boolean isRed;
    private boolean isBlue;

    public static TrendCell newBlue() {
        return new TrendCell(false, false, true);
    }

    public static TrendCell newRed() {
        return new TrendCell(false, true, false);
    }

    public TrendCell(boolean green, boolean red, boolean blue) {
        isGreen = green;
        isRed = red;
        isBlue = blue;
    }

    @Override
    public void annouceResult() {
        return;
    }

    @Override
    public boolean blue() {
        return isBlue;
    }

    /**
     * Overloads equals with a Trendable parameter, so Object.equals is untouched. mainRoute uses
     * it to keep cells of one colour in one line, and null or other Trendable types never match.
     */
    @Override
    public boolean equals(Trendable trend) {
        return (trend !=  null) &&
                trend instanceof TrendCell &&
                (isRed == trend.red()) &&
                (isGreen == trend.green()) &&
                (isBlue == trend.blue());
    }

    @Override
    public boolean green() {
        return isGreen;
    }

    /**
     * Always 0, so MainRenderer prints no count inside these cells.
     */
    @Override
    public int greenCount() {
        return 0;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public void increaseGreenCount() {
        return;
    }

    @Override
    public void init() {
        return;
    }

    @Override
    public boolean is(int flag) {
        return false;
    }

    @Override
    public boolean isGoodRoad() {
        return false;
    }

    /**
     * -1 tells PearlRenderer to keep its own flag colour paint.
     */
    @Override
    public int pearlColor() {
        return -1;
    }

    @Override
    public String pearlText(Context context) {
        return "";
    }

    @Override
    public boolean red() {
        return isRed;
    }

    @Override
    public long roundId() {
        return 0;
    }

    @Override
    public void setSubType(int subType) {
        return;
    }

}
