package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse implements Parcelable {

    @SerializedName("sports")
    public List<Sports> sports;
    @SerializedName("lottery")
    public List<Lottery> lottery;
    @SerializedName("versionCode")
    public int versionCode;

    /**
     * Gson calls this constructor, so absent "sports" or "lottery" keys leave empty lists. A
     * missing versionCode stays 0.
     */
    public NativeResponse() {
        sports = new ArrayList<>();
        lottery = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // versionCode goes first, then sports, then lottery. Reading uses each element type's
        // CREATOR in the same order.
        dest.writeInt(this.versionCode);
        dest.writeTypedList(this.sports);
        dest.writeTypedList(this.lottery);
    }

    protected NativeResponse(Parcel in) {
        this.versionCode = in.readInt();
        this.sports = in.createTypedArrayList(Sports.CREATOR);
        this.lottery = in.createTypedArrayList(Lottery.CREATOR);
    }

    public static final Creator<NativeResponse> CREATOR = new Creator<NativeResponse>() {
        @Override
        public NativeResponse createFromParcel(Parcel source) {
            return new NativeResponse(source);
        }

        @Override
        public NativeResponse[] newArray(int size) {
            return new NativeResponse[size];
        }
    };
}
