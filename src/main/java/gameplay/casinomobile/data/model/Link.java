/*
 * Holds one menu link entry mapped from JSON, with its target, languages, currencies, thumbnail
 * and game details, plus two optional flags and a menu order. It can print itself or be copied
 * through a Parcel. The three optional values are boxed types, so a key missing from the JSON
 * stays null instead of becoming false or 0, and the parcel code keeps that null.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Link implements Parcelable {

    @SerializedName("Link")
    public String link;
    @SerializedName("Languages")
    public String languages;
    @SerializedName("Currencies")
    public String currencies;
    @SerializedName("Translation")
    public String translation;
    @SerializedName("LinkType")
    public String linkType;
    @SerializedName("Target")
    public String target;
    @SerializedName("Thumbnail")
    public String thumbnail;
    @SerializedName("GameId")
    public String gameId;
    @SerializedName("GetLinkFromSetting")
    public Boolean getLinkFromSetting;
    @SerializedName("IsNative")
    public Boolean isNative;
    @SerializedName("MenuOrder")
    public Integer menuOrder;
    /**
     * Named _class because class is a Java keyword; the JSON key is still Class.
     */
    @SerializedName("Class")
    public String _class;
    @SerializedName("CallToAction")
    public String callToAction;
    @SerializedName("Label")
    public String label;

    public Link() {
    }

    @Override
    public String toString() {
        // Boxed fields print without quotes, so a flag shows as true, false or null, and the menu
        // order as a number or null.
        return "Link{" +
                "link='" + link + '\'' +
                ", languages='" + languages + '\'' +
                ", currencies='" + currencies + '\'' +
                ", translation='" + translation + '\'' +
                ", linkType='" + linkType + '\'' +
                ", target='" + target + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", gameId='" + gameId + '\'' +
                ", getLinkFromSetting=" + getLinkFromSetting +
                ", isNative=" + isNative +
                ", menuOrder=" + menuOrder +
                ", _class='" + _class + '\'' +
                ", callToAction='" + callToAction + '\'' +
                ", label='" + label + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eleven strings are written first and the three boxed values last, which differs from
        // declaration order. The Parcel constructor must follow exactly this order.
        dest.writeString(this.link);
        dest.writeString(this.languages);
        dest.writeString(this.currencies);
        dest.writeString(this.translation);
        dest.writeString(this.linkType);
        dest.writeString(this.target);
        dest.writeString(this.thumbnail);
        dest.writeString(this.gameId);
        dest.writeString(this._class);
        dest.writeString(this.callToAction);
        dest.writeString(this.label);
        // writeValue records a type tag along with the value and also accepts null, which writeInt
        // or a byte flag could not hold. A missing flag or menu order therefore stays null after
        // the copy.
        dest.writeValue(this.getLinkFromSetting);
        dest.writeValue(this.isNative);
        dest.writeValue(this.menuOrder);
    }

    protected Link(Parcel in) {
        this.link = in.readString();
        this.languages = in.readString();
        this.currencies = in.readString();
        this.translation = in.readString();
        this.linkType = in.readString();
        this.target = in.readString();
        this.thumbnail = in.readString();
        this.gameId = in.readString();
        this._class = in.readString();
        this.callToAction = in.readString();
        this.label = in.readString();
        // readValue returns the boxed value, or null if null was written. Each cast must match
        // what writeValue stored at that position, so getLinkFromSetting, isNative and menuOrder
        // must keep this order and these types on both sides.
        this.getLinkFromSetting = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isNative = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.menuOrder = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel source) {
            return new Link(source);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
