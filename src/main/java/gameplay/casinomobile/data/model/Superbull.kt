/*
 * Holds one product entry mapped from JSON by Gson, with an optional nested block of game
 * settings, and turns both into an Android Parcel so they can be passed between components.
 * Writing and reading are a matched pair: writeToParcel emits four strings, the image parcelable,
 * then an int flag followed by the settings fields only when settings exist. The Parcel
 * constructor reads values back in exactly that order. Any new field must be written and read at
 * the same position in both methods.
 */
package gameplay.casinomobile.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Superbull(
        @Expose
        @SerializedName("Title")
        var title: String? = null,
        @Expose
        @SerializedName("ProductCode")
        var productCode: String? = null,
        @Expose
        @SerializedName("Description")
        var description: String? = null,
        @Expose
        @SerializedName("TrackingKey")
        var trackingKey: String? = null,
        @Expose
        @SerializedName("ImageInfo")
        var imageInfo: ImageInfo? = null,
        @Expose
        @SerializedName("GameSettings")
        var gameSettings: GameSettings? = null
): Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them. A flag of 0 gives null settings; any
     * other value reads the eight settings strings through GameSettings.CREATOR.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Superbull::class.java.classLoader),
            parcel.readInt().let { if(it  != 0) GameSettings.CREATOR.createFromParcel(parcel) else null }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(productCode)
        parcel.writeString(description)
        parcel.writeString(trackingKey)
        // writeParcelable stores the concrete class name ahead of the object, so the reader can
        // rebuild imageInfo, or null, without a separate presence flag.
        parcel.writeParcelable(imageInfo, flags)
        // Settings are written inline, so a 1/0 marker tells the constructor whether eight strings
        // follow. Dropping it would shift every later read.
        gameSettings?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }  ?: let {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class GameSettings(
            @Expose
            @SerializedName("Id")
            var id: String? = null,
            @Expose
            @SerializedName("TranslatedTitle")
            var translatedTitle: String? = null,
            @Expose
            @SerializedName("ImagePath")
            var imagePath: String? = null,
            @Expose
            @SerializedName("FunUrl")
            var funUrl: String? = null,
            @Expose
            @SerializedName("RealUrl")
            var realUrl: String? = null,
            @Expose
            @SerializedName("Provider")
            var provider: String? = null,
            @Expose
            @SerializedName("Screenshots")
            var screenshots: String? = null,
            @Expose
            @SerializedName("ProviderSettings")
            var providerSettings: String? = null
    ): Parcelable {
        /**
         * A Parcel holds no field names, so the strings must be read in the same order
         * writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(translatedTitle)
            parcel.writeString(imagePath)
            parcel.writeString(funUrl)
            parcel.writeString(realUrl)
            parcel.writeString(provider)
            parcel.writeString(screenshots)
            parcel.writeString(providerSettings)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android's Parcelable lookup finds this object by the name CREATOR. Superbull's
         * constructor also calls it directly for the inline settings.
         */
        companion object CREATOR : Parcelable.Creator<GameSettings> {
            override fun createFromParcel(parcel: Parcel): GameSettings {
                return GameSettings(parcel)
            }

            override fun newArray(size: Int): Array<GameSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * SuperbullResponse calls createFromParcel once for each list element.
     */
    companion object CREATOR : Parcelable.Creator<Superbull> {
        override fun createFromParcel(parcel: Parcel): Superbull {
            return Superbull(parcel)
        }

        override fun newArray(size: Int): Array<Superbull?> {
            return arrayOfNulls(size)
        }
    }
}
