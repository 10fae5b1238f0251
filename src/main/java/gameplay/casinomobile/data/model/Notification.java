package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "notification" part of the announcement reply. No field of it is read, so it carries none.
 */
public class Notification implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public Notification() {
    }

    protected Notification(Parcel in) {
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
