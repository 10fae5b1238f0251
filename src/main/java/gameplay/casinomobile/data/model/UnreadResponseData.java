/*
 * Holds an unread count from the Count key and copies it through a Parcel as a single int.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnreadResponseData implements Parcelable {

    /**
     * Starts at 0 on a new instance until it is set.
     */
    @SerializedName("Count")
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only this int, and the Parcel constructor reads it back with readInt.
        dest.writeInt(this.count);
    }

    public UnreadResponseData() {

    }

    protected UnreadResponseData(Parcel in) {
        this.count = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an instance holding the same count, and newArray
     * to size arrays of instances.
     */
    public static final Creator<UnreadResponseData> CREATOR = new Creator<UnreadResponseData>() {
        @Override
        public UnreadResponseData createFromParcel(Parcel source) {
            return new UnreadResponseData(source);
        }

        @Override
        public UnreadResponseData[] newArray(int size) {
            return new UnreadResponseData[size];
        }
    };
}
