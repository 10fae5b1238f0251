/*
 * Holds an announcement category that Gson fills from the keys Id, Translation and Announcements,
 * and that can be passed as a Parcel. writeToParcel and the protected constructor must keep the
 * same fields in the same order. CREATOR is what Android uses to rebuild the object from a Parcel.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped announcement category: its id, its translated title and the announcements under it.
 */
public class Category implements Parcelable {

    @SerializedName("Id")
    public long id;

    @SerializedName("Translation")
    public String translation;

    @SerializedName("Announcements")
    public List<Announcement> announcements;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id, translation, then the announcements; the Parcel constructor reads the same order.
        dest.writeLong(this.id);
        dest.writeString(this.translation);
        dest.writeTypedList(this.announcements);
    }

    /**
     * Used by Gson and by callers; fields stay at their defaults until set.
     */
    public Category() {
    }

    protected Category(Parcel in) {
        this.id = in.readLong();
        this.translation = in.readString();
        // Each Announcement is rebuilt through its own CREATOR; a null list written by
        // writeTypedList reads back as null.
        this.announcements = in.createTypedArrayList(Announcement.CREATOR);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
