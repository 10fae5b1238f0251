/*
 * Runs the login flow shared by login screens: once account data is stored, it either connects the
 * casino socket or loads the user over HTTP, and then opens FrameActivity with a route in its
 * extras. On the socket path, retrieveIPAsync looks up the device IP and connect opens mClient.
 * The @Received handlers then chain an auth success to an updateip message, a balance request and
 * a showlobby message, while operatorflag picks the route from the server's reply. On the HTTP
 * path, mPlayer is filled from loginResponse and getUserInfo before setupAndShowDashboard writes
 * cookies, the token preference and cached translations. mPlayer is the shared state that these
 * steps read and update, and onResume registers the activity with mBus and attaches it to mClient.
 */
package gameplay.casinomobile.login

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import com.microsoft.azure.mobile.CustomProperties
import com.microsoft.azure.mobile.MobileCenter
import com.squareup.otto.Bus

import gameplay.casinomobile.R
import gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment
import gameplay.casinomobile.core.BaseActivity
import gameplay.casinomobile.core.CasinoApplication
import gameplay.casinomobile.data.local.SharedPrefs
import gameplay.casinomobile.data.model.LoginV2Response
import gameplay.casinomobile.data.model.TranslationResponse
import gameplay.casinomobile.data.remote.NativeService
import gameplay.casinomobile.data.remote.UserWrapper
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.domains.messages.Message
import gameplay.casinomobile.navigation.FrameActivity
import gameplay.casinomobile.net.Client
import gameplay.casinomobile.net.Received
import gameplay.casinomobile.utils.ActivityUtils
import gameplay.casinomobile.utils.Configuration
import gameplay.casinomobile.utils.Crypto

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.debug

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Abstract, so each subclass supplies toggleUiEnabled, which the failure paths below call to let
 * the player retry.
 */
abstract class BaseLoginActivity : BaseActivity(), AnkoLogger, UiEnabledToggleable {

    // Inject

    @Inject
    lateinit var client: OkHttpClient

    @Inject
    lateinit var mBus: Bus

    @Inject
    lateinit var mClient: Client

    @Inject
    lateinit var mPlayer: User

    @Inject
    lateinit var nativeService: NativeService

    protected var isProcessing: Boolean = false

    // Member Variablee

    var loginResponse: LoginV2Response? = null
    /**
     * Set to true by connect before each socket connection attempt.
     */
    protected var mEnableRetry: Boolean = false
    /**
     * Starts at MAX_TRY, which is 3.
     */
    protected var mRetry = MAX_TRY

    /**
     * Holds the looked-up IP that is sent in updateip; it stays empty when the lookup fails or
     * returns anything but a short non-empty string.
     */
    protected var ipAddress = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Registration with both the event bus and the socket client repeats on every resume.
        mBus.register(this)
        mClient.attach(this)

        // clear background
        Configuration.isAppInBackground = false
        CasinoApplication.appState = 1
    }

    // Get player user async.
    private fun getUserAsync() {
        // Both outcomes end in setupAndShowDashboard, so the dashboard opens even when user info
        // cannot be fetched; only the failure paths re-enable the UI first.
        nativeService.getUserInfo().enqueue(object : Callback<UserWrapper> {
            override fun onResponse(call: Call<UserWrapper>, response: Response<UserWrapper>) {
                if (response.isSuccessful) {
                    // body()!! throws if a successful response arrives without a body.
                    mPlayer.initWith(response.body()!!)
                } else {
                    toggleUiEnabled(true)
                }

                setupAndShowDashboard()
            }

            override fun onFailure(call: Call<UserWrapper>, t: Throwable?) {
                toggleUiEnabled(true)
                t?.printStackTrace()

                setupAndShowDashboard()
            }
        })
    }

    // initialize player with data returns from Login V2 API.
    private fun initPlayerWithLoginData() {
        try {
            // loginResponse may still be null here; any exception from initWith is swallowed so
            // that checkOperator still goes on to getUserAsync.
            mPlayer.initWith(loginResponse)
        } catch (e: Exception) {
            // the player keeps its current data
        }
    }

    // socket login failed. So enable the ui and notify the player.
    @Received
    open fun authplayerfail() {
        toggleUiEnabled(true)
        showToast(getString(R.string.login_failed))
    }

    // [message] login socket success. So update the ip and request the balance.
    @Received
    open fun authplayersucceed(message: Message) {
        // Fills mPlayer from the auth reply before its riskId and currency are read for the
        // analytics properties.
        mPlayer.initWith(message)
        CustomProperties()
                .set("RiskId", mPlayer.riskId)
                .set("Currency", mPlayer.currency)
                .set("CustomLanguage", getString(R.string.language))
                .let { MobileCenter.setCustomProperties(it) }

        debug { "currency: ${mPlayer.currency}" }

        debug("casino -- updating ip: $ipAddress")
        // ipAddress may be empty if the lookup failed, and the message is still sent with that
        // empty value.
        val ipMessage = Message.create("updateip")
        ipMessage.content.put("ip", ipAddress)

        mClient.send(ipMessage)

        getBalance()
    }

    // socket login timed out. So enable the ui and notify the player.
    @Received
    open fun authtimeout() {
        toggleUiEnabled(true)
        showToast(getString(R.string.auth_timeout))
    }

    // [message] set balance and currency of the player, then show the lobby.
    @Received
    open fun balance(message: Message) {
        val balance = message.content["value"]
        // The balance is set before initCurrency, which receives the whole player.
        mPlayer.balance = balance.decimalValue
        Configuration.initCurrency(mPlayer)

        mClient.send(Message.create("showlobby"))
    }

    // Casino socket login with token
    protected fun casinoSocketLogin() {
        // Builds the auth message from the token already on mPlayer; operator and sys come from
        // Configuration, and client is the device string from clientInfo().
        val authplayer = Message.create("auth")
        authplayer.content.put("token", this.mPlayer.token)
        authplayer.content.put("operator", Configuration.OPERATOR)
        authplayer.content.put("sys", Configuration.SYSTEM)
        authplayer.content.put("platform", "mobile")
        authplayer.content.put("client", clientInfo())

        mClient.send(authplayer)
    }

    // verify operator
    protected fun checkOperator() {

        // Account data is stored before either login path starts.
        storeAccount()

        // The socket path runs when login requires the socket or when the configured operator
        // differs from the hard-coded one; otherwise the HTTP path initializes the player and
        // opens the dashboard without a socket.
        if (Configuration.isCasinoSocketRequiredOnLogin() || "W88" != Configuration.OPERATOR) {
            retrieveIPAsync()
        } else {
            initPlayerWithLoginData()
            getUserAsync()
        }
    }

    // casino client and device info
    protected fun clientInfo(): String {

        // Stays empty if the package lookup fails, so the string then ends with "APK ".
        var apkVersion = ""
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            apkVersion = pInfo.versionName + "(" + pInfo.versionCode + ")"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Format: "MANUFACTURER MODEL|<VERSION_CODES field name> CODENAME RELEASE(SDK)|APK
        // versionName(versionCode)"; for example, versionName 2.1 and versionCode 15 give "APK
        // 2.1(15)".
        var ci = (Build.MANUFACTURER.uppercase() + ' '                                   // manufacturer
                + Build.MODEL.uppercase() + '|'                                      // hardware info
                + Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT].name + ' ' // os release
                + Build.VERSION.CODENAME + ' '
                + Build.VERSION.RELEASE + '('
                + Build.VERSION.SDK_INT + ")|"
                + "APK " + apkVersion                                            // apk version
                )

        debug { ci }

        return ci
    }

    // Start Socket-client connection
    protected fun connect() {
        // Resets the logged-in and in-table flags so that socket replies start from a fresh
        // session.
        mEnableRetry = true
        mPlayer.loggedIn = false
        mPlayer.inTable = false

        // Falls back to SERVER only when no server has been selected, so an earlier choice is
        // kept.
        Configuration.SELECTED_SERVER = Configuration.SELECTED_SERVER ?: Configuration.SERVER
        mClient.connect(Configuration.SELECTED_SERVER)
    }

    // [Message] get balance from the socket
    protected fun getBalance() {
        mClient.send(Message.create("getbalance"))
    }

    // response: operator flag and set cookies, token
    @Received
    open fun operatorflag(message: Message) {
        debug { "message: $message" }

        storeAccount()

        val b = Bundle()

        // The route decision uses the operator named in the message, not the one in Configuration.
        val o = message.content["operator"].textValue
        if ("W88" != o) {

            // Default route for other operators; a mini status of 0 overrides it.
            b.putString("ROUTE_URI", "/lobbyex")

            // mini status
            val miniStatus = message.content["miniStatus"].asInt()
            // Saved before routing, so it persists after this task is cleared.
            SharedPrefs.save(this, "PREF_KEY_MINISTATUS", miniStatus)

            // Example: miniStatus 0 routes to /livecasino, while 2 keeps /lobbyex and passes
            // MiniStatus.values()[2], the third constant; a value beyond the enum's size throws
            // ArrayIndexOutOfBoundsException.
            when (miniStatus) {
                0 -> b.putString("ROUTE_URI", "/livecasino")
            // else on bundle parcel
                else -> b.putSerializable("PARAM_MINI_STATUS", MultiProductLobbyFragment.MiniStatus.values()[miniStatus])
            }
        } else if (Configuration.OPERATOR == "W88") {
            // Reached only when both the message and Configuration name the hard-coded operator;
            // if only the message does, the bundle carries no ROUTE_URI.
            setupCookies()
            setupSharedPref()
            setupTranslations()
            b.putString("ROUTE_URI", "/")
        }

        val i = Intent(this, FrameActivity::class.java)
        i.putExtras(b)
        // CLEAR_TASK together with NEW_TASK replaces the login task, so pressing back does not
        // return here.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

    // retrieve ip address
    protected fun retrieveIPAsync() {
        // Sends a browser-like User-Agent to the lookup URL; both callbacks end in connect(), so
        // the socket connects whether or not an IP was found.
        nativeService.retrieveIP(Configuration.IP_LOOKUP_URL, mapOf("User-Agent" to "Mozilla/5.0 (Android)")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                Log.d(TAG, response.toString())
                if (response != null) {
                    ipAddress = response.body()?.string() ?: ""
                    // Keeps the body only if it is non-empty and at most 16 characters, which fits
                    // a dotted IPv4 address of at most 15; a longer body, such as an HTML page, is
                    // cleared.
                    if (!TextUtils.isEmpty(ipAddress) && ipAddress.length <= 16) {
                    } else
                        ipAddress = ""  // clear ip address, if response isn't ip address
                }
                connect()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
                Log.d(TAG, t.toString())
                ipAddress = ""
                connect()
            }
        })
    }

    // set up dashboard
    protected fun setupAndShowDashboard() {
        val b = Bundle()
        // Cookies and the token preference are written before FrameActivity starts, but
        // translations load asynchronously and may finish after it opens.
        setupCookies()
        setupSharedPref()
        setupTranslations()
        b.putString("ROUTE_URI", "/")

        val i = Intent(this, FrameActivity::class.java)
        i.putExtras(b)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

    // Setupcookies
    protected fun setupCookies() {
        // On Lollipop and newer, removeAllCookies is asynchronous, so the new cookies are set
        // inside its callback and the pending removal cannot wipe them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies { value ->
                CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN, String.format("s=%s", mPlayer.token))
                // The password goes through Crypto.encrypto with ENCRYPTION_KEY before it is
                // placed in the palazzo cookie.
                CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN, String.format("palazzo=%s", Crypto.encrypto(mPlayer.password, Configuration.ENCRYPTION_KEY)))
                // The language cookie goes to the domain with every "m." replaced by ".", so
                // m.site.com becomes .site.com and the cookie covers sibling subdomains.
                CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN.replace("m.", ".", false), String.format("language=%s", resources.getString(R.string.language)))
            }
        } else {
            // Older devices use CookieSyncManager, with startSync and stopSync bracketing the
            // cookie changes.
            val cookieSyncMngr = CookieSyncManager.createInstance(application)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie(Configuration.MEMBERSITE_DOMAIN, String.format("s=%s", mPlayer.token))
            cookieManager.setCookie(Configuration.MEMBERSITE_DOMAIN, String.format("palazzo=%s", Crypto.encrypto(mPlayer.password, Configuration.ENCRYPTION_KEY)))
            cookieManager.setCookie(Configuration.MEMBERSITE_DOMAIN.replace("m.", ".", false), String.format("language=%s", resources.getString(R.string.language)))
            cookieSyncMngr.stopSync()
        }
    }

    // setup shared pref
    protected fun setupSharedPref() {
        SharedPrefs.save(this, "PREF_KEY_TOKEN_ID", mPlayer.token)
    }

    protected fun setupTranslations() {
        val language = getString(R.string.language)
        nativeService.loadTranslations(language).enqueue(object : Callback<TranslationResponse> {
            override fun onResponse(call: Call<TranslationResponse>, response: Response<TranslationResponse>?) {
                try {
                    // A missing response or body throws here and is caught, so nothing is written
                    // and any earlier stored file is left as it was.
                    val translation = response?.body()?.translationMap ?: throw NullPointerException();
                    // Stored in internal storage under the name "translations".
                    ActivityUtils.writeObjectInInternalStorage(this@BaseLoginActivity, "translations", translation);
                } catch (e: Exception) {
                    // translations are optional
                }
            }

            override fun onFailure(call: Call<TranslationResponse>, t: Throwable?) {
                t?.printStackTrace()
            }
        })
    }

    companion object {
        private val TAG = BaseLoginActivity::class.java.simpleName
        /**
         * Initial value for mRetry.
         */
        protected val MAX_TRY = 3
    }
}
