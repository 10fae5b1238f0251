/*
 * Holds a lottery list reply with its response code, message and user status, mapped from JSON by
 * Gson field names and carried as a Parcelable. writeToParcel and the Parcel constructor share one
 * field order: list flag, size and items, code flag and value, message, then user status. Any
 * change to one side must be mirrored in the other, or later reads shift onto the wrong fields.
 */
package gameplay.casinomobile.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LotteryResponse(
    @SerializedName("ResponseData")
    var responseData: List<Lottery>? = null,
    @SerializedName("ResponseCode")
    var responseCode: Int? = null,
    @SerializedName("ResponseMessage")
    var responseMessage: String = "",
    @SerializedName("ResponseUserStatus")
    val responseUserStatus: ResponseUserStatus? = null
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        // Nullable values are preceded by a presence flag
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Lottery?>(size)
            repeat(size) {
                list.add(parcel.readParcelable(LotteryResponse::class.java.classLoader))
            }
            list as List<Lottery>
        } else {
            null
        },
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()!!,
        parcel.readParcelable(LotteryResponse::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = responseData
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (lottery in list) {
                parcel.writeParcelable(lottery, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // A code of 0 writes 1 then 0, while null writes only 0, so a zero code is not read back
        // as null.
        val code = responseCode
        if (code != null) {
            parcel.writeInt(1)
            parcel.writeInt(code)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(responseMessage)
        parcel.writeParcelable(responseUserStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR routes createFromParcel through the Parcel constructor above.
     */
    companion object CREATOR : Parcelable.Creator<LotteryResponse> {
        override fun createFromParcel(parcel: Parcel): LotteryResponse {
            return LotteryResponse(parcel)
        }

        override fun newArray(size: Int): Array<LotteryResponse?> {
            return arrayOfNulls(size)
        }
    }

}
