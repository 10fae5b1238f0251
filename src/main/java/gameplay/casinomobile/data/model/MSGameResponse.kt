package gameplay.casinomobile.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default: responseMessage falls back to an empty string and the other fields
 * fall back to null when omitted.
 */
@Parcelize
data class MSGameResponse(@SerializedName("ResponseData")
                          var responseData: List<MSGame>? = null,

                          @SerializedName("ResponseCode")
                          var responseCode: Int? = null,

                          @SerializedName("ResponseMessage")
                          var responseMessage: String = "",

                          @SerializedName("ResponseUserStatus")
                          val responseUserStatus: ResponseUserStatus? = null) : Parcelable
