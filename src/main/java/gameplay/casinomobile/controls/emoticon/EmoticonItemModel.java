package gameplay.casinomobile.controls.emoticon;

/**
 * One emoticon in the selection grid: its id (sent as the emote value), its caption and its
 * drawable.
 */
public class EmoticonItemModel {

    private String id;
    private String description;
    private int icon;

    public EmoticonItemModel(String id, String description, int icon) {
        this.id = id;
        this.description = description;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }
}
