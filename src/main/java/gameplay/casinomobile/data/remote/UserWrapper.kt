package gameplay.casinomobile.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserWrapper(
    @SerializedName("ResponseData")
    @Expose
    val responseData: ResponseData
) {
    data class ResponseData(
        @SerializedName("MemberCode")
        @Expose
        val memberCode: String,
        @SerializedName("MemberId")
        @Expose
        val memberId: Long,
        @SerializedName("RiskId")
        @Expose
        val riskId: String,
        @SerializedName("CurrencyCode")
        @Expose
        val currencyCode: String,
        @SerializedName("Balance")
        @Expose
        val balance: Balance,
        @SerializedName("Token")
        @Expose
        val token: String? = null,
        @SerializedName("AppKey")
        @Expose
        val appKey: String? = null,
        @SerializedName("OddsType")
        @Expose
        val oddsType: Int
    ) {
        /**
         * The balance is kept as the server's string, not as a number.
         */
        data class Balance(
            @SerializedName("Balance")
            @Expose
            val balance: String,
            @SerializedName("CurrencyLabel")
            @Expose
            val currencyLabel: String
        )
    }
}
