/*
 * Holds a reply with a response code, a message and a map from keys to translated values under
 * ResponseData, and copies it through a Parcel. The code is a boxed Integer, so a missing code
 * stays null, and the map goes through writeMap so each value keeps its own type.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TranslationResponse implements Parcelable {

    @SerializedName("ResponseCode")
    public Integer responseCode;

    @SerializedName("ResponseMessage")
    public String responseMessage;

    @SerializedName("ResponseData")
    public HashMap<String, Object> translationMap;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these fields back. Both sides must list the same fields
        // in the same order.
        dest.writeValue(this.responseCode);
        dest.writeString(this.responseMessage);
        // writeMap writes each value with writeValue, so every value must be a kind Parcel can
        // write, such as a string, number, boolean, list or nested map. Any other kind makes the
        // write throw.
        dest.writeMap(this.translationMap);
    }

    public TranslationResponse() {
    }

    protected TranslationResponse(Parcel in) {
        this.responseCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.responseMessage = in.readString();
        // readHashMap builds a new HashMap from the parcel and uses the class loader for any value
        // that needs a class lookup.
        this.translationMap = in.readHashMap(TranslationResponse.class.getClassLoader());
    }

    public static final Creator<TranslationResponse> CREATOR = new Creator<TranslationResponse>() {
        @Override
        public TranslationResponse createFromParcel(Parcel source) {
            return new TranslationResponse(source);
        }

        @Override
        public TranslationResponse[] newArray(int size) {
            return new TranslationResponse[size];
        }
    };
}
