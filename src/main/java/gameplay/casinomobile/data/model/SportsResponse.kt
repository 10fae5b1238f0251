package gameplay.casinomobile.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Sports Response Class to store attributes such as `ResponseData`, `ResponseCode`, `ResponseMessage`
 *
 */
@Parcelize
data class SportsResponse(@SerializedName("ResponseData")
                          var responseData: List<Sports>? = null,

                          @SerializedName("ResponseCode")
                          var responseCode: Int? = null,

                          @SerializedName("ResponseMessage")
                          var responseMessage: String? = null,

                          @SerializedName("ResponseUserStatus")
                          val responseUserStatus: ResponseUserStatus? = null) : Parcelable
