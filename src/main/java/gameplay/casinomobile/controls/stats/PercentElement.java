/*
 * Holds one category for the percent bars: its title, color, occurrence count, and its fraction of
 * all counts as set by PercentHorizontalView. show defaults to true.
 */
package gameplay.casinomobile.controls.stats;

public class PercentElement {

    public int color;
    public int times = 0;
    public double percent = 0;
    public boolean show = true;
    public String title;

    public PercentElement(String title, int color) {
        this.title = title;
        this.color = color;
    }

    public PercentElement(String title, int color, boolean show) {
        this.title = title;
        this.color = color;
        this.show = show;
    }
}
