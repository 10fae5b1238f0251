package gameplay.casinomobile.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only responseMessage has no default, so direct construction must supply it; the other fields
 * fall back to null when omitted.
 */
@Parcelize
data class MSGameResponse(@SerializedName("ResponseData")
                          var responseData: List<MSGame>? = null,

                          @SerializedName("ResponseCode")
                          var responseCode: Int? = null,

                          @SerializedName("ResponseMessage")
                          var responseMessage: String,

                          @SerializedName("ResponseUserStatus")
                          val responseUserStatus: ResponseUserStatus? = null) : Parcelable
