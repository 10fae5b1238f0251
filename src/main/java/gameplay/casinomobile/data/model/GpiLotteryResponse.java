/*
 * Holds a list of lottery entries and copies it through a Parcel, each entry written by its own
 * writeToParcel and rebuilt by GpiLottery.CREATOR.
 */
package gameplay.casinomobile.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GpiLotteryResponse implements Parcelable {

    public List<GpiLottery> data;

    public GpiLotteryResponse() {
        // A new instance starts with an empty list rather than null, so callers can add to it or
        // loop over it at once.
        data = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    protected GpiLotteryResponse(Parcel in) {
        // An empty list comes back empty, while a null list written by writeTypedList comes back
        // as null.
        this.data = in.createTypedArrayList(GpiLottery.CREATOR);
    }

    public static final Creator<GpiLotteryResponse> CREATOR = new Creator<GpiLotteryResponse>() {
        @Override
        public GpiLotteryResponse createFromParcel(Parcel source) {
            return new GpiLotteryResponse(source);
        }

        @Override
        public GpiLotteryResponse[] newArray(int size) {
            return new GpiLotteryResponse[size];
        }
    };
}
