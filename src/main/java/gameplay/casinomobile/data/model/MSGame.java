/*
 * Carries a game entry's title, description and image info from the JSON keys Title, Description
 * and ImageInfo, and moves them through a Parcel. The image info is nested with writeParcelable,
 * which stores its class so that readParcelable can rebuild the right type.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MSGame implements Parcelable {

    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;
    @SerializedName("ImageInfo")
    public ImageInfo imageInfo;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title goes out before description, then the image info, and the Parcel constructor reads
        // them in that order.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeParcelable(this.imageInfo, flags);
    }

    public MSGame() {
    }

    protected MSGame(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        // ImageInfo's class loader lets readParcelable resolve the class name stored on the write
        // side. A null written there comes back as null.
        this.imageInfo = in.readParcelable(ImageInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<MSGame> CREATOR = new Parcelable.Creator<MSGame>() {
        @Override
        public MSGame createFromParcel(Parcel source) {
            return new MSGame(source);
        }

        @Override
        public MSGame[] newArray(int size) {
            return new MSGame[size];
        }
    };
}
