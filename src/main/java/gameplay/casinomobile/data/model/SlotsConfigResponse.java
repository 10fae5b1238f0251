/*
 * Carries a version code and the provider configs listed under the slotsConfig key, and copies
 * both through a Parcel. Each config is written by ProviderConfig's own writeToParcel and rebuilt
 * through its CREATOR.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SlotsConfigResponse implements Parcelable {

    @SerializedName("versionCode")
    public int versionCode;

    @SerializedName("slotsConfig")
    public List<ProviderConfig> providerConfigList = new ArrayList<>();

    protected SlotsConfigResponse(Parcel in) {
        this.versionCode = in.readInt();
        this.providerConfigList = in.createTypedArrayList(ProviderConfig.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The version code is written first and the list second, and the Parcel constructor reads
        // them in that order.
        dest.writeInt(this.versionCode);
        dest.writeTypedList(this.providerConfigList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SlotsConfigResponse> CREATOR = new Parcelable.Creator<SlotsConfigResponse>() {
        @Override
        public SlotsConfigResponse createFromParcel(Parcel source) {
            return new SlotsConfigResponse(source);
        }

        @Override
        public SlotsConfigResponse[] newArray(int size) {
            return new SlotsConfigResponse[size];
        }
    };
}
