/*
 * Describes one lottery entry with its id, title, description, two links and two images, all
 * strings, and can print itself or be copied through a Parcel.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GpiLottery implements Parcelable {

    public String id;
    public String title;
    public String description;
    public String playNowLink;
    public String tryNowLiink;
    public String leftImage;
    public String rightImage;

    @Override
    public String toString() {
        // Wraps each value in single quotes. A null field prints as 'null', so it cannot be told
        // apart from the literal text null.
        return "GpiLottery{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", playNowLink='" + playNowLink + '\'' +
                ", tryNowLiink='" + tryNowLiink + '\'' +
                ", leftImage='" + leftImage + '\'' +
                ", rightImage='" + rightImage + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings are written in declaration order and read back by the Parcel constructor
        // in the same order. A reorder on only one side shifts every later value, for example
        // handing tryNowLiink to leftImage.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.playNowLink);
        dest.writeString(this.tryNowLiink);
        dest.writeString(this.leftImage);
        dest.writeString(this.rightImage);
    }

    public GpiLottery() {
    }

    protected GpiLottery(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.playNowLink = in.readString();
        this.tryNowLiink = in.readString();
        this.leftImage = in.readString();
        this.rightImage = in.readString();
    }

    public static final Creator<GpiLottery> CREATOR = new Creator<GpiLottery>() {
        @Override
        public GpiLottery createFromParcel(Parcel source) {
            return new GpiLottery(source);
        }

        @Override
        public GpiLottery[] newArray(int size) {
            return new GpiLottery[size];
        }
    };
}
