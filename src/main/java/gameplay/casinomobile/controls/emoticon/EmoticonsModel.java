/*
 * A Gson-mapped holder for an id and a list of emoticon items, read from the JSON keys "id" and
 * "emoticonList". The constructor replaces the default empty list with whatever list it is given.
 */
package gameplay.casinomobile.controls.emoticon;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsModel {
    @SerializedName("id")
    private String id;
    @SerializedName("emoticonList")
    private List<EmoticonItemModel> emoticonList = new ArrayList<>();

    public EmoticonsModel(String id, List<EmoticonItemModel> emoticonList) {
        this.id = id;
        this.emoticonList = emoticonList;
    }

    public List<EmoticonItemModel> getEmoticonList() {
        return emoticonList;
    }

    public String getId() {
        return id;
    }
}
