/*
 * Holds the user status block, Status and Message, that MSGameResponse, P2PResponse and
 * SportsResponse each carry under ResponseUserStatus.
 */
package gameplay.casinomobile.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, which the parcelized responses holding it require; both fields are nullable and
 * default to null.
 */
@Parcelize
open class ResponseUserStatus(
        @Expose
        @SerializedName("Status")
        val status: Int? = null,

        @Expose
        @SerializedName("Message")
        val message: String? = null,
) : Parcelable
