/*
 * Holds a banner list reply, with its response code, message and user status, mapped from JSON by
 * Gson field names and passed between Android components as a Parcelable. The Parcel constructor
 * must read fields in the exact order writeToParcel writes them: list flag, size and items, then
 * code, message and user status. CREATOR sends all unparcelling through that constructor.
 */
package gameplay.casinomobile.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("ResponseData")
    var banners: List<Banner>? = null,
    @SerializedName("ResponseCode")
    var responseCode: Long = 0,
    @SerializedName("ResponseMessage")
    var responseMessage: String? = null,
    @SerializedName("ResponseUserStatus")
    val responseUserStatus: ResponseUserStatus? = null
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        // A leading flag marks whether the list is present, followed by its size and items
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Banner?>(size)
            repeat(size) {
                list.add(parcel.readParcelable(BannerResponse::class.java.classLoader))
            }
            // The suppressed unchecked cast lets the list built from nullable reads pass as
            // List<Banner>.
            list as List<Banner>
        } else {
            null
        },
        parcel.readLong(),
        parcel.readString(),
        parcel.readParcelable(BannerResponse::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = banners
        // A null list writes only flag 0, while an empty list writes 1 then size 0, so the two
        // stay distinct when read back.
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (banner in list) {
                parcel.writeParcelable(banner, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(responseCode)
        parcel.writeString(responseMessage)
        parcel.writeParcelable(responseUserStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs this static CREATOR; newArray returns an all-null array of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<BannerResponse> {
        override fun createFromParcel(parcel: Parcel): BannerResponse {
            return BannerResponse(parcel)
        }

        override fun newArray(size: Int): Array<BannerResponse?> {
            return arrayOfNulls(size)
        }
    }

}
