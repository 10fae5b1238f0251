/*
 * Wraps a server reply whose JSON carries ResponseData, ResponseCode, ResponseMessage and
 * ResponseUserStatus, and can pass it through a Parcel. The data and user status parcel themselves
 * through their own writeToParcel and CREATOR, so this class only fixes the order of the four
 * parts.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnnouncementResponse implements Parcelable {

    @SerializedName("ResponseData")
    public AnnouncementResponseData data;

    @SerializedName("ResponseCode")
    public long responseCode;
    @SerializedName("ResponseMessage")
    public String responseMessage;
    @SerializedName("ResponseUserStatus")
    public ResponseUserStatus responseUserStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is data, code, message, user status, and the Parcel constructor reads them
        // back in the same order. A null nested object is written as null and read back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeLong(this.responseCode);
        dest.writeString(this.responseMessage);
        dest.writeParcelable(this.responseUserStatus, flags);
    }

    public AnnouncementResponse() {
    }

    protected AnnouncementResponse(Parcel in) {
        // The class loader lets readParcelable resolve the class name that writeParcelable stored
        // for the nested object.
        this.data = in.readParcelable(AnnouncementResponseData.class.getClassLoader());
        this.responseCode = in.readLong();
        this.responseMessage = in.readString();
        this.responseUserStatus = in.readParcelable(ResponseUserStatus.class.getClassLoader());
    }

    public static final Parcelable.Creator<AnnouncementResponse> CREATOR = new Parcelable.Creator<AnnouncementResponse>() {
        @Override
        public AnnouncementResponse createFromParcel(Parcel source) {
            return new AnnouncementResponse(source);
        }

        @Override
        public AnnouncementResponse[] newArray(int size) {
            return new AnnouncementResponse[size];
        }
    };

    @Override
    public String toString() {
        // Builds JSON-like text in which the long code is quoted as a string. Code 0 and message
        // OK give "responseCode":"0", "responseMessage":"OK". The nested objects go in unquoted
        // through their own toString, and a null prints as null.
        return "{" +
                "\"AnnouncementResponse\":{" +
                "\"data\":" + data +
                ", \"responseCode\":\"" + responseCode + "\"" +
                ", \"responseMessage\":\"" + responseMessage + "\"" +
                ", \"responseUserStatus\":" + responseUserStatus +
                '}' +
                '}';
    }
}
