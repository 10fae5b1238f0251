/*
 * Runs the login screen: it restores a saved account into the inputs, checks the typed
 * credentials, asks a token service for a session token, and then hands off to the base class's
 * login flow. A login press copies the trimmed credentials onto mPlayer and calls requestToken,
 * which picks one of two request paths by Configuration.OPERATOR. Both paths end in a local
 * handleResult that either shows a toast, re-enables the UI and sends an async error log, or
 * stores the token and carries on. Unusable responses step through
 * Configuration.TOKEN_SERVICE_LIST via tokenServiceIndex, while isProcessing blocks overlapping
 * requests. restartAppNeeded is set on pause or network loss and cleared when a child activity
 * returns; while it is set, the screen relaunches the splash activity instead of resuming.
 */
package gameplay.casinomobile

import android.content.Intent
import android.media.AudioManager
import android.net.NetworkInfo
import android.os.Bundle
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.squareup.otto.Subscribe

import gameplay.casinomobile.core.CasinoApplication
import gameplay.casinomobile.data.model.LoginV2Response
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.domains.messages.Message
import gameplay.casinomobile.events.EventCloseFragment
import gameplay.casinomobile.events.EventConnected
import gameplay.casinomobile.events.EventDisconnect
import gameplay.casinomobile.login.BaseLoginActivity
import gameplay.casinomobile.net.Received
import gameplay.casinomobile.utils.AccountsUtils
import gameplay.casinomobile.utils.ActivityUtils
import gameplay.casinomobile.utils.Configuration
import gameplay.casinomobile.utils.customizeSpannable

import java.net.URLEncoder

import okhttp3.Credentials
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.jetbrains.anko.intentFor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : BaseLoginActivity() {
    /**
     * The request codes let onActivityResult tell the child screens launched from here apart from
     * any others. MAX_TRY is the socket reconnect budget that toggleUiEnabled(true) restores.
     */
    companion object {
        private val TAG = LoginActivity::class.java.simpleName
        private var REQUEST_CODE_WEBVIEW = 2345
        private var REQUEST_CODE_LOGIN = 4564
        private var REQUEST_CODE_FORGOT = 5663
        private var MAX_TRY = 3
    }

    /**
     * A value of -1 selects Configuration.TOKEN_SERVICE, and 0 to size-1 select an entry of
     * Configuration.TOKEN_SERVICE_LIST. It is reset to -1 at the start of each new request and
     * again in each final handleResult.
     */
    var tokenServiceIndex = -1

    /**
     * This is set by onPause and networkDisable, and cleared only by onActivityResult for this
     * screen's own request codes. While it is true, onResume and networkAvailable call restartApp.
     */
    private var restartAppNeeded = false

    @BindView(R.id.usernameInput)
    lateinit var usernameInput: TextView

    @BindView(R.id.passwordInput)
    lateinit var passwordInput: TextView

    @BindView(R.id.loginButton)
    lateinit var loginButton: Button

    @BindView(R.id.saveCheckBox)
    lateinit var saveCheckBox: CheckBox

    @BindView(R.id.line1)
    lateinit var line1: TextView

    @BindView(R.id.line2)
    lateinit var line2: TextView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.forgot_password)
    lateinit var forgotPasswordText: TextView

    private var lastLoginUser: User? = null

    /**
     * The checkbox is ticked whenever any account was stored, even one saved without a password.
     * In that case the stored password is null and the field is filled with an empty string.
     */
    private fun restoreAccount() {
        lastLoginUser = AccountsUtils.restore(this)

        saveCheckBox.isChecked = lastLoginUser != null
        lastLoginUser?.let {
            // The fields are already filled from the stored account, so the soft keyboard starts
            // hidden.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            mPlayer.switchToLeft = it.switchToLeft
            usernameInput.text = it.username
            passwordInput.text = it.password ?: ""
        }
    }

    /**
     * The username and switchToLeft are always saved. The password is nulled when the checkbox is
     * unticked, so restoreAccount later shows an empty password field.
     */
    public override fun storeAccount() {
        val user = User()
        user.username = usernameInput.text.toString()
        user.password = passwordInput.text.toString()
        user.switchToLeft = mPlayer.switchToLeft
        if(!saveCheckBox.isChecked) {
            user.password = null
        }
        AccountsUtils.store(this, user)
    }

    /**
     * After an earlier networkDisable has set restartAppNeeded, regaining the network relaunches
     * the splash screen instead of just re-enabling the inputs.
     */
    override fun networkAvailable(info: NetworkInfo) {
        if(restartAppNeeded) {
            restartApp()
        } else {
            toggleUiEnabled(true)
        }
    }

    /**
     * Setting restartAppNeeded makes the next networkAvailable or onResume start the app again
     * from the splash activity.
     */
    override fun networkDisable() {
        CasinoApplication.appState = 0
        showAlert(getString(R.string.no_network))
        toggleUiEnabled(false)
        restartAppNeeded = true
    }

    /**
     * Enabling sets mEnableRetry to false and refills mRetry to MAX_TRY; disabling leaves both
     * alone. The spinner shows only when the UI is disabled and showProgress is true, so
     * onResume's offline call (false, false) greys out the inputs with no spinner.
     */
    override fun toggleUiEnabled(isEnabled: Boolean, showProgress: Boolean) {
        if(isEnabled) {
            mEnableRetry = !isEnabled
            mRetry = MAX_TRY
        }
        usernameInput.isEnabled = isEnabled
        passwordInput.isEnabled = isEnabled
        loginButton.isEnabled = isEnabled
        line1.isEnabled = isEnabled
        line2.isEnabled = isEnabled
        progressBar.visibility = if (!isEnabled && showProgress) View.VISIBLE else View.INVISIBLE
    }

    /**
     * onPause sets restartAppNeeded whenever a child screen covers this one. Android delivers this
     * result before onResume, so clearing the flag here stops a return from the web view,
     * registration or forgot-password screen from relaunching the app.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN || requestCode == REQUEST_CODE_FORGOT || requestCode == REQUEST_CODE_WEBVIEW)
            restartAppNeeded = false
    }

    /**
     * The second lambda styles the clickable span without an underline and in color_primer.
     */
    private fun setupBottomTextViews() {
        line1.customizeSpannable(
            "${getString(R.string.login_note_no_account)}\n${getString(R.string.login_note_register)}",
            { onJoinInButtonClick(it) },
            {
                it.setUnderlineText(false)
                it.color = ContextCompat.getColor(this, R.color.color_primer)
            })
        // Taps on line1 outside the span also open registration.
        line1.setOnClickListener { onJoinInButtonClick(it) }

        val text = getString(R.string.login_note_contact_us)

        line2.customizeSpannable(text, { onLiveChatClick(it) }, {
            it.setUnderlineText(false)
            it.color = ContextCompat.getColor(this, R.color.color_primer)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the special-cased operator value gets the activity_login3 layout, which holds the
        // forgot-password link and the two note lines.
        setContentView(if (Configuration.OPERATOR == "W88") R.layout.activity_login3 else R.layout.activity_login)
        ButterKnife.bind(this)

        // Enables hardware volume keys
        volumeControlStream = AudioManager.STREAM_MUSIC

        setupBottomTextViews()

        // setupBottomTextViews has already run, but for every other operator these views are
        // hidden.
        if(Configuration.OPERATOR != "W88") {
            forgotPasswordText.visibility = View.GONE
            line1.visibility = View.GONE
            line2.visibility = View.GONE
        }

        restoreAccount()

        // Reaching this screen marks the shared player as logged out.
        mPlayer.loggedIn = false

        // The safe call skips the click listener in layouts that have no view with this id.
        findViewById<AppCompatImageView>(R.id.iv_leicester_logo)?.setOnClickListener {
            onLeicesterLogoClicked(it)
        }

        if (Log.isLoggable(loggerTag, Log.DEBUG))
            "androidId: ${Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID)}".toString()
    }

    /**
     * onPause always sets restartAppNeeded, so any resume not preceded by one of this screen's own
     * activity results relaunches the splash activity. The offline check follows and disables the
     * inputs without a spinner.
     */
    override fun onResume() {
        super.onResume()
        stopLongTimeNoBetTimer()

        if(restartAppNeeded) {
            restartApp()
        }

        if (!isOnline()) {
            CasinoApplication.appState = 0
            showAlert(getString(R.string.no_network))
            toggleUiEnabled(false, false)
        }
    }

    /**
     * Unregistering from the bus and detaching from mClient stops events and socket messages from
     * reaching this activity while it is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mBus.unregister(this)
        mClient.detach(this)

        restartAppNeeded = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Otto event listeners
     */
    @Subscribe
    fun popCurrentFragment(evt: EventCloseFragment) =
            supportFragmentManager.popBackStack()

    /**
     * When the socket reports it is connected, the base class's casinoSocketLogin runs.
     */
    @Subscribe
    fun socketConnected(evt: EventConnected) = casinoSocketLogin()

    /**
     * Reconnects run only while mEnableRetry is true and mRetry is above zero, and each one
     * decrements mRetry and refreshes the server URL first. With MAX_TRY 3 that allows three
     * reconnects before the toast, which is skipped for the special-cased operator. If ifAppIsKill
     * with GET returns true, it is called again with SET and no reconnect is made.
     */
    @Subscribe
    fun socketClosed(evt: EventDisconnect) {
        if (!CasinoApplication.ifAppIsKill(this, false, CasinoApplication.type.GET)) {
            if(mRetry > 0 && mEnableRetry) {
                mRetry--
                Configuration.setServerURL()
                if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                    String.format("Retry: \"%s\"", mRetry).toString()
                }
                connect()
            } else {
                if(Configuration.OPERATOR != "W88")
                    showToast(getString(R.string.connection_closed))
            }
        } else
            CasinoApplication.ifAppIsKill(this, false, CasinoApplication.type.SET)
    }

    /**
     * ***********************
     * Casino socket functions
     */

    @Received
    override fun authtimeout() {
        // These @Received handlers only delegate to the base implementation, so the annotated
        // method is declared on this class.
        super.authtimeout()
    }

    @Received
    override fun authplayerfail() {
        super.authplayerfail()
    }

    @Received
    override fun operatorflag(message: gameplay.casinomobile.domains.messages.Message) {
        super.operatorflag(message)
    }

    @Received
    override fun authplayersucceed(message: Message) {
        super.authplayersucceed(message)
    }

    @Received
    override fun balance(message: Message) {
        super.balance(message)
    }

    /**
     * The trim predicate drops leading and trailing characters up to and including space, as
     * Java's String.trim does, so "  bob " becomes "bob". The username is checked first, so with
     * both fields empty the focus goes to the username.
     */
    @OnClick(R.id.loginButton)
    fun onLoginButtonClick(view: View) {
        Configuration.isAppInBackground = false
        val username = usernameInput.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(username)) {
            usernameInput.requestFocus()
            showToast(getString(R.string.login_username_required))
            return
        }

        val password = passwordInput.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(password)) {
            passwordInput.requestFocus()
            showToast(getString(R.string.login_password_required))
            return
        }

        // The UI is disabled before the request starts, and requestToken's isProcessing check
        // rejects any second call until handleResult runs.
        toggleUiEnabled(false)
        mPlayer.username=username
        mPlayer.password=password
        requestToken();
    }

    /**
     * REQUEST_CODE_WEBVIEW makes onActivityResult clear restartAppNeeded when the web view closes,
     * so returning here does not relaunch the app.
     */
    fun onLeicesterLogoClicked(view: View) {
        startActivityForResult(
                intentFor<WebActivity>(
                        WebActivity.EXTRA_URL to Configuration.LEICESTER_URL,
                        WebActivity.EXTRA_APPBAR_VISIBILITY to false
                )
                , REQUEST_CODE_WEBVIEW)
    }

    /**
     * This does the same as the logo handler above, with Configuration.ASTON_VILLA_URL as the
     * page.
     */
    fun onWolvesLogoClicked(view: View) {
        startActivityForResult(
                intentFor<WebActivity>(
                        WebActivity.EXTRA_URL to Configuration.ASTON_VILLA_URL,
                        WebActivity.EXTRA_APPBAR_VISIBILITY to false
                )
                , REQUEST_CODE_WEBVIEW)
    }

    /**
     * REQUEST_CODE_FORGOT keeps the return from this screen from triggering restartApp.
     */
    @OnClick(R.id.forgot_password)
    fun onForgotPasswordClick(view: View) {
        val url = Configuration.getForgotPasswordUrl()
        ActivityUtils.openForgotPassword(this, url, REQUEST_CODE_FORGOT, true)
    }

    /**
     * A signup URL from Configuration is used as it is. Only the fallback string resource is
     * passed through replaceURLParameter.
     */
    private fun onJoinInButtonClick(view: View) {
        var url = Configuration.getSignupUrl()
        if (url == null) {
            url = Configuration.replaceURLParameter(getString(R.string.signup_url))
        }

        ActivityUtils.openRegistration(this, url, REQUEST_CODE_LOGIN, true)
    }

    private fun onLiveChatClick(view: View) {
        openLiveChatOnExtBrowser()
    }

    /**
     * Both the configured URL and the resource fallback go through replaceURLParameter, and any
     * "{CF2}" placeholder left is replaced by the literal text "null". The !! throws if
     * replaceURLParameter returns null.
     */
    private fun openLiveChatOnExtBrowser() {
        var url = Configuration.LIVE_CHAT_URL
        if (url == null) {
            url = getString(R.string.livechat_url)
        }
        url = Configuration.replaceURLParameter(url)
        url = url!!.replace("{CF2}", "null")

        if (Log.isLoggable(loggerTag, Log.DEBUG)) {
            "live chat url: $url".toString()
        }

        ActivityUtils.openExternalBrowser(this, url)
    }

    /**
     * An early return while isProcessing is true drops repeated login presses. Resetting the index
     * to -1 makes the first attempt use Configuration.TOKEN_SERVICE.
     */
    private fun requestToken() {
        if (isProcessing) {
            if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                "requestToken: still processing.".toString()
            }
            return
        }

       tokenServiceIndex = -1
       isProcessing = true
       if (Configuration.OPERATOR == "W88")
           requestTokenTask()
       else
           requestOperatorTokenTask()
    }

    /**
     * errorMessage and errorTextForLog are captured by the callback below, and each retry starts a
     * new call with fresh locals. A non-null errorMessage is the only thing that marks an attempt
     * as failed.
     */
    private fun requestOperatorTokenTask() {
        progressBar.visibility= View.VISIBLE


        val headers= if (Configuration.OPERATOR=="JOHNVERA")
             mapOf("Authorization" to Credentials.basic("OPERATOR_USER_PLACEHOLDER", "OPERATOR_PASSWORD_PLACEHOLDER"))
        else
            mapOf("User-Agent" to "Mozilla/5.0 (Android)")

        var errorMessage : String? = null
        var errorTextForLog: String? = ""
        var ts_url = Configuration.TOKEN_SERVICE
        // For example, index -1 or an out-of-range index keeps TOKEN_SERVICE, and index 0 uses the
        // first list entry.
        if (tokenServiceIndex >= 0 && tokenServiceIndex < Configuration.TOKEN_SERVICE_LIST.size)
            ts_url = Configuration.TOKEN_SERVICE_LIST[tokenServiceIndex]

        nativeService.loginForOperator(ts_url, headers,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        Configuration.requestTokenData(mPlayer))
        ).enqueue(object: Callback<ResponseBody> {

            // The result counts as a failure whenever errorMessage is set, whatever token is. On
            // success the token goes onto mPlayer and retrieveIPAsync continues the login.
            fun handleResult(token: String?){
                tokenServiceIndex = -1
                isProcessing = false
                if (errorMessage!=null) {
                    showToast(errorMessage)
                    toggleUiEnabled(true)
                    if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                        String.format("Invalid account or password: \"%s\", \"%s\"",
                                mPlayer.username, mPlayer.password
                        ).toString()
                    }
                    // errorTextForLog starts as "" rather than null, so the let always runs in
                    // this branch.
                    errorTextForLog?.let { logErrorTextAsync(errorTextForLog!!) }
                } else {
                    if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                        String.format("GOT TOKEN: \"%s\"", token).toString()
                    }
                    mPlayer.token = token
                    retrieveIPAsync()
                }
            }

            // The three known body strings give the same invalid-password toast but separate log
            // texts. A body containing "html" in any case is treated as a bad server and the next
            // one is tried. Any other successful body, such as "abc123", is taken as the token.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>){
                var tryNextToken = false
                var message: String? = null
                if (response.isSuccessful){
                    message = response.body()!!.string();

                    if (message.equals("InvalidAccountName")) {
                        errorMessage = getString(R.string.login_failed_invalid_password)
                        errorTextForLog = "Invalid Account Name"
                    }
                    else if (message.equals("InvalidPassword")){
                        errorMessage = getString(R.string.login_failed_invalid_password)
                        errorTextForLog = "Invalid Password"
                    }
                    else if (message.equals("InvalidUsernameAndPassword")){
                        errorMessage = getString(R.string.login_failed_invalid_password)
                        errorTextForLog = "Invalid Username and Password"
                    }
                    else {
                        val msgLower = message.lowercase()
                        if (msgLower.contains("html")) {
                            errorMessage = "Login Error!"
                            errorTextForLog = "Login returned html"
                            tryNextToken = true
                        }
                    }
                    if (!tryNextToken) handleResult(message)
                } else {
                    // A non-2xx status is never shown directly and always moves on to the next
                    // server.
                    tryNextToken = true
                }

                // With a list of two entries, index -1 retries with 0, index 0 retries with 1, and
                // index 1 ends with the generic error. That gives at most list size plus one
                // attempts.
                if (tryNextToken) {
                    // retry with next token-service server
                    if (Configuration.TOKEN_SERVICE_LIST.size > 0 &&
                            tokenServiceIndex < Configuration.TOKEN_SERVICE_LIST.size - 1) {
                        retryRequestToken()
                    } else {
                        errorMessage = "Login Error!"
                        errorTextForLog = "login request unsuccessful"
                        handleResult(null)
                    }

                }
            }

            // The login_failed message set here is shown only when no server is left; otherwise
            // retryRequestToken starts a new attempt with fresh locals.
            override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?){
                errorMessage = getString(R.string.login_failed)
                errorTextForLog = "login returned ${throwable?.message}"

                // retry with next token-service server
                if (Configuration.TOKEN_SERVICE_LIST.size > 0 &&
                        tokenServiceIndex < Configuration.TOKEN_SERVICE_LIST.size - 1) {
                    retryRequestToken()
                } else {
                    handleResult(null)
                }

            }
        })

    }

    /**
     * This path adds a SubPlatformID header and builds its body from w88RequestTokenData with the
     * chosen URL. Success continues with setupSharedPref and checkOperator instead of
     * retrieveIPAsync.
     */
    private fun requestTokenTask(){
        progressBar.visibility=View.VISIBLE

        var headers= if (Configuration.OPERATOR=="JOHNVERA")
            mapOf("Authorization" to Credentials.basic("OPERATOR_USER_PLACEHOLDER", "OPERATOR_PASSWORD_PLACEHOLDER"))
        else
            mapOf("User-Agent" to "Mozilla/5.0 (Android)", "SubPlatformID" to "16")

        var errorMessage : String? = null
        var errorTextForLog: String? = ""
        var ts_url = Configuration.TOKEN_SERVICE
        if (tokenServiceIndex >= 0 && tokenServiceIndex < Configuration.TOKEN_SERVICE_LIST.size)
            ts_url = Configuration.TOKEN_SERVICE_LIST[tokenServiceIndex]

        nativeService.login(ts_url, headers,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        Configuration.w88RequestTokenData(mPlayer,
                                ts_url, this)
                )
        ).enqueue(object: Callback<LoginV2Response> {

            // As in the other path, a set errorMessage means failure even if a token was passed
            // in.
            fun handleResult(token: String?){
                tokenServiceIndex = -1
                isProcessing = false
                if (errorMessage!=null) {
                    showToast(errorMessage)
                    toggleUiEnabled(true)
                    if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                        String.format("Invalid account or password: \"%s\", \"%s\"",
                                mPlayer.username, mPlayer.password
                        ).toString()
                    }
                    errorTextForLog?.let { logErrorTextAsync(errorTextForLog!!) }
                } else {
                    if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                        String.format("GOT TOKEN: \"%s\"", token).toString()
                    }
                    mPlayer.token = token
                    setupSharedPref()
                    checkOperator()
                }
            }

            // loginResponse is stored for every successful HTTP response, including those with no
            // token. Only a null token starts the classification below.
            override fun onResponse(call: Call<LoginV2Response>?, response: Response<LoginV2Response>){
                var tryNextToken = false
                if (response.isSuccessful){
                    val result = response.body()
                    loginResponse = result
                    if (result?.token == null) {
                        if (result != null)
                        if  (result.message != null) {
                            result.let {
                                it.message?.let {
                                    if (it.equals("InvalidPassword")) {
                                        errorMessage = getString(R.string.login_failed_invalid_password)
                                        errorTextForLog = "Invalid Password"
                                    } else if (it.equals("InvalidUsernameAndPassword")) {
                                        errorMessage = getString(R.string.login_failed_invalid_password)
                                        errorTextForLog = "Invalid Username and Password"
                                    } else {
                                        val msgLower = it.lowercase()
                                        if (msgLower.contains("html")) {
                                            errorMessage = "Login Error!"
                                            errorTextForLog = "Login returned html"
                                            tryNextToken = true
                                        } else {
                                            // Code 21 maps to invalid username, and 22 or 32 to a
                                            // blocked user. Each still reaches handleResult
                                            // through the normal path with a null token and the
                                            // error set.
                                            val code = result.code
                                            if (code != null) {
                                                when (code.toInt()) {
                                                    21 -> {
                                                        errorMessage = getString(R.string.login_failed_invalid_username)
                                                        errorTextForLog = "Invalid Account Name"
                                                    }
                                                    22, 32 -> {
                                                        errorMessage = getString(R.string.login_failed_blocked_user)
                                                        errorTextForLog = "Blocked/Locked user"
                                                    }
                                                    else -> {
                                                        // The return leaves onResponse itself, because let
                                                        // is inline, so handleResult is not called a second
                                                        // time. A message mentioning account, contact or
                                                        // maintenance instead gets the whole response's text
                                                        // in errorMessage.
                                                        if (!it.lowercase().contains("account")
                                                                && !it.lowercase().contains("contact")
                                                                && !it.lowercase().contains("maintenance")) {
                                                            errorMessage = "Login Error!"
                                                            errorTextForLog = it
                                                            handleResult(null)
                                                            return
                                                        }
                                                        errorMessage = "Login Error: $response"
                                                        errorTextForLog = errorMessage
                                                    }
                                                }
                                            } else {
                                                // A message with no code is treated as a server
                                                // problem and moves on to the next token service.
                                                errorMessage = "Login Error!"
                                                errorTextForLog = it
                                                tryNextToken = true
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        // A missing body or a tokenless body with no message also moves on to the
                        // next server.
                        if (result?.message==null)
                            tryNextToken = true
                    }
                    if (!tryNextToken)
                        handleResult(result?.token)

                } else {
                    tryNextToken = true
                }

                if (tryNextToken) {
                    // retry with next token-service server
                    if (Configuration.TOKEN_SERVICE_LIST.size > 0 &&
                            tokenServiceIndex < Configuration.TOKEN_SERVICE_LIST.size - 1) {
                        retryRequestToken()
                    } else {
                        errorMessage = "Login Error!"
                        errorTextForLog = "login request unsuccessful"
                        handleResult(null)
                    }

                }
            }

            // Transport failures in this path show login_timeout, but only once no server is left
            // in the list.
            override fun onFailure(call: Call<LoginV2Response>?, throwable: Throwable?){
                errorMessage = getString(R.string.login_timeout)
                errorTextForLog = "login returned ${throwable?.message}"

                // retry with next token-service server
                if (Configuration.TOKEN_SERVICE_LIST.size > 0 &&
                        tokenServiceIndex < Configuration.TOKEN_SERVICE_LIST.size - 1) {
                    retryRequestToken();
                } else {
                    handleResult(null)
                }

            }
        })

    }

    /**
     * The range check repeats the callers' condition. The index advances before the request is
     * sent again, and the operator check picks the same request path as requestToken did.
     */
    private fun retryRequestToken() {
        // retry with next token-service server
        if (Configuration.TOKEN_SERVICE_LIST.size > 0 &&
                tokenServiceIndex < Configuration.TOKEN_SERVICE_LIST.size - 1) {
            tokenServiceIndex++
            isProcessing = true
            "retry token request : $tokenServiceIndex".toString()
            if (Configuration.OPERATOR == "W88")
                requestTokenTask()
            else
                requestOperatorTokenTask()
        }
    }

    /**
     * The username and text are URL-encoded, so "Invalid Password" is sent as "Invalid+Password".
     * The outcome only matters for debug logging and never affects the login flow.
     */
    private fun logErrorTextAsync(errorTextForLog: String) {
        nativeService.logError(
                Configuration.ERROR_LOG_URL,
                mapOf("User-Agent" to "Mozilla/5.0 (Android)"),
                "mobile",
                URLEncoder.encode(mPlayer.username),
                URLEncoder.encode(errorTextForLog)
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                    "Log error: ${response?.body()?.string()}".toString()
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
                if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                    "Log error: $call".toString()
                }
            }
        })
    }

    /**
     * An open socket is closed before the splash screen starts. CLEAR_TOP removes any activities
     * above an existing splash instance in the task.
     */
    private fun restartApp() {
        if(mClient.isConnected) {
            mClient.close()
        }
        val restartIntent = intentFor<PagedSplashActivity>()
        restartIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(restartIntent)
    }

    /**
     * The shared timer is cancelled and its reference cleared, so a later call finds nothing to
     * cancel.
     */
    private fun stopLongTimeNoBetTimer() {
        Configuration.onLongTimeNoBetTimer?.let {
            it.cancel()
            Configuration.onLongTimeNoBetTimer = null
        }

        if (Log.isLoggable(loggerTag, Log.DEBUG)) {
            "Timer stopped - login".toString()
        }
    }
}
