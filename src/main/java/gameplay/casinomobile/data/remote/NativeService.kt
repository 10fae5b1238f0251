package gameplay.casinomobile.data.remote

import android.content.Context

import gameplay.casinomobile.R
import gameplay.casinomobile.data.local.SharedPrefs
import gameplay.casinomobile.data.model.AnnouncementResponse
import gameplay.casinomobile.data.model.BannerResponse
import gameplay.casinomobile.data.model.LoginV2Response
import gameplay.casinomobile.data.model.LotteryResponse
import gameplay.casinomobile.data.model.MSGameResponse
import gameplay.casinomobile.data.model.NativeResponse
import gameplay.casinomobile.data.model.P2PResponse
import gameplay.casinomobile.data.model.SlotsConfigResponse
import gameplay.casinomobile.data.model.SportsResponse
import gameplay.casinomobile.data.model.SuperbullResponse
import gameplay.casinomobile.data.model.TranslationResponse
import gameplay.casinomobile.data.model.UnreadResponse
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.utils.Configuration

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface NativeService {

    @GET("_secure/ajax/{LANG}/contents")
    fun loadTranslations(
        @Path(value = "LANG") lang: String
    ): Call<TranslationResponse>

    @GET("_secure/ajax/banners/native/other")
    fun loadBanners(): Call<BannerResponse>

    @GET("native_config.json")
    fun loadNativeConfiguration(): Call<NativeResponse>

    @GET("slots_config.json")
    fun loadSlotConfiguration(): Call<SlotsConfigResponse>

    @GET
    fun getConfig(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>
    ): Call<ResponseBody>

    @GET
    fun retrieveIP(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>
    ): Call<ResponseBody>

    /**
     * The query parameters are appended to whatever query string the given url already carries.
     */
    @GET
    fun logError(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Query("from") from: String,
        @Query("username", encoded = true) username: String,
        @Query("reason", encoded = true) reason: String
    ): Call<ResponseBody>

    /**
     * Void discards the body, so callers can only inspect the status code.
     */
    @GET
    fun checkUrl(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>
    ): Call<Void>

    @POST
    fun login(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body requestBody: RequestBody
    ): Call<LoginV2Response>

    @GET("_secure/ajax/user/account")
    fun getUserInfo(): Call<UserWrapper>

    @GET("_secure/ajax/user/announcement")
    fun loadAnnoucements(): Call<AnnouncementResponse>

    @GET("_secure/ajax/products/native/other/lottery")
    fun loadLottery(): Call<LotteryResponse>

    @GET("_secure/ajax/products/native/other/Superbull")
    fun loadSuperbull(): Call<SuperbullResponse>

    @GET("_secure/ajax/products/native/other/p2p")
    fun loadP2P(): Call<P2PResponse>

    @GET("_secure/ajax/products/native/other/v2/sports")
    fun loadSports(): Call<SportsResponse>

    @GET("_secure/ajax/products/native/other/games")
    fun loadMsGames(): Call<MSGameResponse>

    @POST
    fun loginForOperator(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @GET("_secure/ajax/user/pmessages/unread")
    fun loadUnreadCount(): Call<UnreadResponse>

    object MakeNativeService {

        // The interceptors read SharedPrefs on every request, so a token saved after this service
        // is created is still sent.
        fun create(context: Context, user: User? = null): NativeService {
            val httpLogger = HttpLoggingInterceptor()
            httpLogger.setLevel(HttpLoggingInterceptor.Level.BASIC)

            // Adds the session token and client headers to every request
            val header = Interceptor { chain ->
                val original = chain.request()
                // addHeader appends rather than replaces, so a caller's @HeaderMap entry with the
                // same name ends up sent twice. The method and body are copied so that POST calls
                // keep their payload.
                val request = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Token", SharedPrefs.getString(context, "PREF_KEY_TOKEN_ID"))
                    .addHeader("LanguageCode", context.getString(R.string.language))
                    .addHeader("SubPlatformId", "22")
                    .addHeader("Cache-Control", "no-cache")
                    .method(original.method(), original.body())
                    .build()
                return@Interceptor chain.proceed(request)
            }

            // Application interceptors run in the order they are added. The logger therefore sees
            // each request before the client headers are attached.
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(httpLogger)
            builder.addInterceptor(header)

            // Retrofit rejects a base URL without a trailing slash. Relative paths above resolve
            // against it, while @Url arguments replace it entirely.
            return Retrofit.Builder()
                .baseUrl(Configuration.MEMBERSITE_DOMAIN + "/")
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NativeService::class.java)
        }
    }

    companion object {
        val TAG: String = NativeService::class.java.simpleName
    }
}
