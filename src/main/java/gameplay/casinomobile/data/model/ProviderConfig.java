/*
 * Holds per-provider settings: an id, a name, an int orientation, a user agent string and the list
 * of game ids they apply to. It copies them through a Parcel. The game ids are plain strings, so
 * they go through writeStringList rather than a typed list.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProviderConfig implements Parcelable {
    public String id;
    public String name;
    public int orientation;
    public String userAgent;
    public List<String> affectedGameIds;

    /**
     * Package-private, so only code in this package can create an empty config directly.
     */
    ProviderConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.orientation);
        dest.writeString(this.userAgent);
        // The list is written last, after orientation and user agent. A null list reads back as
        // null and an empty one as empty.
        dest.writeStringList(this.affectedGameIds);
    }

    protected ProviderConfig(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.orientation = in.readInt();
        this.userAgent = in.readString();
        this.affectedGameIds = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ProviderConfig> CREATOR = new Parcelable.Creator<ProviderConfig>() {
        @Override
        public ProviderConfig createFromParcel(Parcel source) {
            return new ProviderConfig(source);
        }

        @Override
        public ProviderConfig[] newArray(int size) {
            return new ProviderConfig[size];
        }
    };
}
