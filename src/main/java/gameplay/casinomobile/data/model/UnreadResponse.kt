package gameplay.casinomobile.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UnreadResponse(
    @SerializedName("ResponseData")
    var data: UnreadResponseData? = null,
    @SerializedName("ResponseCode")
    var responseCode: Long = 0L,
    @SerializedName("ResponseMessage")
    var responseMessage: String? = null,
    @SerializedName("ResponseUserStatus")
    val responseUserStatus: ResponseUserStatus? = null
) : Parcelable {

    /**
     * Reads fields back in exactly the order writeToParcel writes them (data, code, message, user
     * status); reordering either side silently corrupts the unparcelled object.
     */
    class Creator : Parcelable.Creator<UnreadResponse> {
        override fun createFromParcel(parcel: Parcel): UnreadResponse {
            return UnreadResponse(
                parcel.readParcelable(UnreadResponse::class.java.classLoader),
                parcel.readLong(),
                parcel.readString(),
                parcel.readParcelable(UnreadResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<UnreadResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnreadResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested Parcelables are written with their class names and read back with this class's
     * loader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.data, flags)
        dest.writeLong(this.responseCode)
        dest.writeString(this.responseMessage)
        dest.writeParcelable(this.responseUserStatus, flags)
    }

}
