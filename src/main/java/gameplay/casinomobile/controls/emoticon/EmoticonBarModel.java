/*
 * Pairs an emoticon's string id with its drawable resource id. Gson maps the two fields to the
 * JSON keys "id" and "drawableId".
 */
package gameplay.casinomobile.controls.emoticon;

import com.google.gson.annotations.SerializedName;

public class EmoticonBarModel {

    @SerializedName("id")
    private String id;
    @SerializedName("drawableId")
    private int drawableIcon;

    public EmoticonBarModel(String id, int drawableIcon) {
        this.id = id;
        this.drawableIcon = drawableIcon;
    }

    public int getDrawableIcon() {
        return drawableIcon;
    }

    public String getId() {
        return id;
    }
}
