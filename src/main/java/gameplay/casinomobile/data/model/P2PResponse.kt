package gameplay.casinomobile.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * P2P response class to store attributes such as `ResponseData`, `ResponseCode`, `ResponseMessage`
 *
 */
@Parcelize
data class P2PResponse(
        @SerializedName("ResponseData")
        var responseData: List<P2P>? = null,

        @SerializedName("ResponseCode")
        var responseCode: Int? = null,

        @SerializedName("ResponseMessage")
        var responseMessage: String? = null,

        @SerializedName("ResponseUserStatus")
        val responseUserStatus: ResponseUserStatus? = null
) : Parcelable
