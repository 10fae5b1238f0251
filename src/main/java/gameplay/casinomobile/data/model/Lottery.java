/*
 * Holds a lottery product's title, description and image info, mapped from the JSON keys Title,
 * Description and ImageInfo, and copies them through a Parcel. The image info parcels itself
 * through its own CREATOR, which the Parcel constructor finds through ImageInfo's class loader.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Lottery implements Parcelable {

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
        // The Parcel constructor reads title, description, then the image info. Keep both sides in
        // step.
        dest.writeString(this.title);
        dest.writeString(this.description);
        // A null image info is written as null and read back as null, so a missing image is still
        // missing after the copy.
        dest.writeParcelable(this.imageInfo, flags);
    }

    public Lottery() {
    }

    protected Lottery(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.imageInfo = in.readParcelable(ImageInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Lottery> CREATOR = new Parcelable.Creator<Lottery>() {
        @Override
        public Lottery createFromParcel(Parcel source) {
            return new Lottery(source);
        }

        @Override
        public Lottery[] newArray(int size) {
            return new Lottery[size];
        }
    };
}
