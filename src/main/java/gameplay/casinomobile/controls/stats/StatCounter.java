package gameplay.casinomobile.controls.stats;

public class StatCounter {

    public String name;
    public int count = 0;
    public int colorBackground;
    /**
     * -1 means unset; the adapter then uses white text and no border.
     */
    public int colorText = -1;
    public int colorBorder = -1;
    public int borderWidth = -1;

    public StatCounter(String name, int colorBackground) {
        this.name = name;
        this.colorBackground = colorBackground;
    }
}
