/*
 * Wraps a list of Superbull entries with a response code, a message and a user status taken from
 * JSON, and makes the whole envelope parcelable. The nullable list and the nullable code are each
 * preceded by a 1/0 marker so that null survives the round trip. The message string and the status
 * parcelable rely on Parcel's own null handling. The constructor reads exactly what writeToParcel
 * wrote, in the same order.
 */
package gameplay.casinomobile.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuperbullResponse(
        @SerializedName("ResponseData")
        var responseData: List<Superbull>? = null,
        @SerializedName("ResponseCode")
        var responseCode: Int? = null,
        @SerializedName("ResponseMessage")
        var responseMessage: String = "",
        @SerializedName("ResponseUserStatus")
        val responseUserStatus: ResponseUserStatus? = null
): Parcelable {

    constructor(parcel: Parcel) : this(
            // a presence flag precedes the list size
            parcel.readInt().let { flag ->
                if (flag != 0) {
                    // For example, three entries are written as 1, 3, then three Superbull
                    // payloads, and the loop reads back exactly three. An empty list is written as
                    // 1, 0 and comes back as an empty list, not null.
                    val size = parcel.readInt()
                    mutableListOf<Superbull>().also { list ->
                        for (i in 0 until size) {
                            list.add(Superbull.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            },
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readParcelable(SuperbullResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        responseData?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (ln in list)
                ln.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // A code of 200 is written as 1, 200. Null is written as a single 0, which the constructor
        // maps back to null.
        responseCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(responseMessage)
        parcel.writeParcelable(this.responseUserStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuperbullResponse> {
        override fun createFromParcel(parcel: Parcel): SuperbullResponse {
            return SuperbullResponse(parcel)
        }

        override fun newArray(size: Int): Array<SuperbullResponse?> {
            return arrayOfNulls(size)
        }
    }
}
