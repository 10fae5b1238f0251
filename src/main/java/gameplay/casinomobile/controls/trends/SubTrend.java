/*
 * Holds one trend's settings as five public mutable fields set by the constructor: a type code,
 * red and blue strings, and reverse and active flags.
 */
package gameplay.casinomobile.controls.trends;

public class SubTrend {
    public int trendType;
    public String trendRed;
    public String trendBlue;
    public boolean isReverse;
    public boolean isActive;

    public SubTrend(int trendType, String trendRed, String trendBlue, boolean isReverse, boolean isActive) {
        this.trendType = trendType;
        this.trendRed = trendRed;
        this.trendBlue = trendBlue;
        this.isReverse = isReverse;
        this.isActive = isActive;
    }
}
