/*
 * Holds one banner's link, image source, text and game details, all as strings, and copies them
 * through a Parcel. Two banners are equal when their url matches, so equals and hashCode ignore
 * every other field.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || Banner.class != o.getClass()) return false;

        Banner banner = (Banner) o;
        // The comparison handles null: two banners with null url are equal, and a null url never
        // equals a non-null one.
        return url != null ? url.equals(banner.url) : banner.url == null;
    }

    @Override
    public int hashCode() {
        // Matches equals, so every banner without a url hashes to 0 and all such banners land in
        // the same bucket.
        return url != null ? url.hashCode() : 0;
    }

    public String url;
    public String imageSource;
    public String title;
    public String description;
    public String isNew;
    public String module;
    public String provider;
    public String gameId;
    public String gameType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings go out in declaration order, and the Parcel constructor reads them back in
        // that order. A new field must be added at the same position on both sides, or every later
        // value shifts by one.
        dest.writeString(this.url);
        dest.writeString(this.imageSource);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.isNew);
        dest.writeString(this.module);
        dest.writeString(this.provider);
        dest.writeString(this.gameId);
        dest.writeString(this.gameType);
    }

    public Banner() {
    }

    protected Banner(Parcel in) {
        this.url = in.readString();
        this.imageSource = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.isNew = in.readString();
        this.module = in.readString();
        this.provider = in.readString();
        this.gameId = in.readString();
        this.gameType = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
