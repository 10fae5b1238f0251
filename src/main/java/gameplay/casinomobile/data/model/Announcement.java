/*
 * Holds one announcement entry mapped from the JSON keys Id, CatId, Details and StartDate, and
 * copies it through an Android Parcel. Identity rests on id alone: equals and hashCode ignore the
 * category, text and date, so in sets and maps two entries with the same id count as one.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Announcement implements Parcelable {

    @SerializedName("Id")
    public long id;

    @SerializedName("CatId")
    public long catId;

    @SerializedName("Details")
    public String details;

    @SerializedName("StartDate")
    public String startDate;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || Announcement.class != o.getClass())
            return false;

        Announcement announcement = (Announcement) o;
        return id == announcement.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. Id 5 gives 5, while
        // id 4294967297 (high half 1, low half 1) gives 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, catId, startDate, details, which is not the declaration order. The
        // Parcel constructor must read in this same order, or the two strings come back swapped.
        dest.writeLong(this.id);
        dest.writeLong(this.catId);
        dest.writeString(this.startDate);
        dest.writeString(this.details);
    }

    public Announcement() {
    }

    protected Announcement(Parcel in) {
        this.id = in.readLong();
        this.catId = in.readLong();
        this.startDate = in.readString();
        this.details = in.readString();
    }

    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel source) {
            return new Announcement(source);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };
}
