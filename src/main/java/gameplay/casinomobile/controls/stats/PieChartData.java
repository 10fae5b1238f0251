/*
 * One pie slice for BlackJackStatsCircle: a title, a fill color, a background color, and its share
 * in whole percent, each drawn as 3.6 degrees.
 */
package gameplay.casinomobile.controls.stats;

public class PieChartData {

    public String title;
    public int color;
    public int background;
    public int percent;

    public PieChartData(String title, int color, int background, int percent) {
        this.title = title;
        this.color = color;
        this.background = background;
        this.percent = percent;
    }
}
