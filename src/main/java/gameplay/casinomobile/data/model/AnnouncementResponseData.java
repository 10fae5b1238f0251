/*
 * Groups a notification with a list of categories and passes both through a Parcel, each category
 * through Category.CREATOR.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnnouncementResponseData implements Parcelable {

    public Notification notification;
    public List<Category> categories;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Categories go first and the notification second, the reverse of declaration order, and
        // the Parcel constructor reads them back the same way. A null list is written as null and
        // createTypedArrayList returns null for it, while an empty list comes back empty.
        dest.writeTypedList(this.categories);
        dest.writeParcelable(this.notification, flags);
    }

    public AnnouncementResponseData() {
    }

    protected AnnouncementResponseData(Parcel in) {
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.notification = in.readParcelable(Notification.class.getClassLoader());
    }

    public static final Parcelable.Creator<AnnouncementResponseData> CREATOR = new Parcelable.Creator<AnnouncementResponseData>() {
        @Override
        public AnnouncementResponseData createFromParcel(Parcel source) {
            return new AnnouncementResponseData(source);
        }

        @Override
        public AnnouncementResponseData[] newArray(int size) {
            return new AnnouncementResponseData[size];
        }
    };
}
