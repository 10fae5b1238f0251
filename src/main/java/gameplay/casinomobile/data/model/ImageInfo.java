package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped product picture: the image path (relative to the member site) and the product's
 * links, from the "Image" and "Links" keys.
 */
public class ImageInfo implements Parcelable {

    @SerializedName("Image")
    public String image;

    @SerializedName("Links")
    public List<Link> links;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // image, then the links; the Parcel constructor reads the same order.
        dest.writeString(this.image);
        dest.writeTypedList(this.links);
    }

    public ImageInfo() {
    }

    protected ImageInfo(Parcel in) {
        this.image = in.readString();
        this.links = in.createTypedArrayList(Link.CREATOR);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
