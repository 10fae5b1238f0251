/*
 * Holds a product entry with title, description, product code and image info, mapped from the JSON
 * keys Title, Description, ProductCode and ImageInfo, and copies it through a Parcel. The strings
 * travel as plain strings and the image info as a nested parcelable with its own CREATOR.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class P2P implements Parcelable {

    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;
    @SerializedName("ImageInfo")
    public ImageInfo imageInfo;
    @SerializedName("ProductCode")
    public String productCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as title, description, productCode, then the image info. The Parcel constructor
        // reads them back in this order.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.productCode);
        dest.writeParcelable(this.imageInfo, flags);
    }

    public P2P() {
    }

    protected P2P(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        // productCode is read third, between description and image info. Inserting a field on only
        // one side would hand productCode the wrong string and break the image read.
        this.productCode = in.readString();
        this.imageInfo = in.readParcelable(ImageInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<P2P> CREATOR = new Parcelable.Creator<P2P>() {
        @Override
        public P2P createFromParcel(Parcel source) {
            return new P2P(source);
        }

        @Override
        public P2P[] newArray(int size) {
            return new P2P[size];
        }
    };
}
