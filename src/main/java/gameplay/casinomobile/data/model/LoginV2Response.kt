/*
 * Maps a login reply's JSON fields, such as the token, member identifiers, risk id and currency
 * code, onto nullable properties. Each field carries @Expose, so it stays included when Gson
 * serializes only exposed fields.
 */
package gameplay.casinomobile.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginV2Response(
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("code")
    var code: Int? = null,
    @Expose
    @SerializedName("token")
    var token: String? = null,
    @Expose
    @SerializedName("memberId")
    var memberId: String? = null,
    @Expose
    @SerializedName("memberCode")
    var memberCode: String? = null,
    @Expose
    @SerializedName("riskId")
    var riskId: String? = null,
    @Expose
    @SerializedName("currencyCode")
    var currencyCode: String? = null
)
