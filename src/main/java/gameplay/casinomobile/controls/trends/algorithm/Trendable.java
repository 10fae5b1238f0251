/*
 * Contract for anything placed on a road: mainRoute and pearlRoute call init and setSubType before
 * reading the colour flags, and the renderers read the counts, corner markers, pearl colour and
 * text.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

public interface Trendable {
    void annouceResult();
    boolean blue();
    boolean equals(Trendable anotherTrend);
    boolean green();
    int greenCount();
    boolean hasLower();
    boolean hasUpper();
    void increaseGreenCount();
    void init();
    boolean is(int flag);
    boolean isGoodRoad();
    int pearlColor();
    String pearlText(Context context);
    boolean red();
    long roundId();
    void setSubType(int subType);
}
