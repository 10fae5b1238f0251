/*
 * Holds a sports product with title, description, product code and image info from the JSON keys
 * Title, Description, ProductCode and ImageInfo, and copies them through a Parcel. A null in any
 * field survives the copy as null.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Sports implements Parcelable {

    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;
    @SerializedName("ProductCode")
    public String productCode;
    @SerializedName("ImageInfo")
    public ImageInfo imageInfo;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings go out as title, description, productCode, then the image info, and the
        // Parcel constructor reads them back in this order.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.productCode);
        dest.writeParcelable(this.imageInfo, flags);
    }

    public Sports() {
    }

    protected Sports(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.productCode = in.readString();
        // ImageInfo's class loader lets readParcelable find the class name that writeParcelable
        // recorded and rebuild the nested image info.
        this.imageInfo = in.readParcelable(ImageInfo.class.getClassLoader());
    }

    /**
     * Used by createTypedArrayList in NativeResponse to rebuild each Sports entry, and by Android
     * to size arrays of them through newArray.
     */
    public static final Parcelable.Creator<Sports> CREATOR = new Parcelable.Creator<Sports>() {
        @Override
        public Sports createFromParcel(Parcel source) {
            return new Sports(source);
        }

        @Override
        public Sports[] newArray(int size) {
            return new Sports[size];
        }
    };
}
