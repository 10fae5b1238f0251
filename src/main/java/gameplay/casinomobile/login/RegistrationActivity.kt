/*
 * Shows a registration web page in a web view and, once the page reports success, logs the new
 * player in. The web view's success callback passes a JSON payload to registrationSuccessful,
 * which parses it, puts the token on mPlayer and runs the base login steps. While the activity is
 * on screen it reacts to socket events posted on the Otto bus. A disconnect triggers a reconnect
 * while retries remain, and a connect triggers the socket login. onPause unregisters from the bus
 * and detaches from the client.
 */
package gameplay.casinomobile.login

import android.net.NetworkInfo
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import gameplay.casinomobile.R
import gameplay.casinomobile.WebActivity
import gameplay.casinomobile.core.CasinoApplication
import gameplay.casinomobile.data.remote.UserWrapper
import gameplay.casinomobile.domains.messages.Message
import gameplay.casinomobile.events.EventConnected
import gameplay.casinomobile.events.EventDisconnect
import gameplay.casinomobile.net.Received
import gameplay.casinomobile.utils.Configuration
import gameplay.casinomobile.utils.WebUtils
import gameplay.casinomobile.webview.WebViewEx
import kotlinx.android.synthetic.main.activity_web.*

class RegistrationActivity : BaseLoginActivity() {

    override fun storeAccount() {
        // do nothing
    }

    override fun toggleUiEnabled(enabled: Boolean, reset: Boolean) {
        // do nothing
    }

    override fun networkDisable() {
        // do nothing
    }

    override fun networkAvailable(info: NetworkInfo?) {
        // do nothing
    }

    // Runs the login steps that follow a successful registration in the web page.
    fun registrationSuccessful(payload: String) {
        val gson = Gson()
        // Gson throws if the payload is not valid JSON for ResponseData, and nothing here catches
        // it.
        val playerData = gson.fromJson<UserWrapper.ResponseData>(payload, UserWrapper.ResponseData::class.java)

        // The token is set before setupSharedPref and initWith, so those later steps run with it
        // already on mPlayer.
        mPlayer.token = playerData.token
        setupSharedPref()
        mPlayer.initWith(playerData)
        checkOperator()
    }

    // Cancels the shared inactivity timer held in Configuration and clears the reference, so the
    // next check finds nothing to cancel.
    private fun stopLongTimeNoBetTimer() {
        if (Configuration.onLongTimeNoBetTimer != null) {
            Configuration.onLongTimeNoBetTimer?.cancel()
            Configuration.onLongTimeNoBetTimer = null
        }

        // The message is only written when debug logging is enabled for loggerTag.
        if (Log.isLoggable(loggerTag, Log.DEBUG))
            Log.d(loggerTag, "Timer stopped - casinoSocketLogin")
    }

    protected fun loadPage() {
        // set up toolbar
        (toolbar as Toolbar?).also {
            // set up actionbar
            setSupportActionBar(it)
            // The title is blank and an up arrow is shown in the toolbar.
            supportActionBar!!.setTitle("")
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The success callback uses only the payload and ignores the token argument. The second
        // callback does nothing.
        WebUtils.initWebView(webview as WebViewEx, this, intent,
                { payload: String, token: String ->
                    registrationSuccessful(payload)
                },
                {})

        // The app bar shows unless the intent sets the extra to false, and a missing extra counts
        // as true.
        appbar.visibility = if (intent.getBooleanExtra(WebActivity.EXTRA_APPBAR_VISIBILITY, true)) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web)
        loadPage()
    }

    override fun onPause() {
        super.onPause()
        mBus.unregister(this)
        mClient.detach(this)
    }

    override fun onResume() {
        super.onResume()

        // The timer is stopped on every resume. When offline, appState is reset to 0 and a
        // no-network alert is shown.
        stopLongTimeNoBetTimer()
        if (!isOnline()) {
            CasinoApplication.appState = 0
            showAlert(getString(R.string.no_network))
        }
    }

    // These @Received overrides only forward to the base class, so the annotation is present on
    // this class's methods.
    @Received
    override fun balance(message: Message) {
        super.balance(message)
    }

    @Received
    override fun authtimeout() {
        super.authtimeout()
    }

    @Received
    override fun authplayersucceed(message: Message) {
        super.authplayersucceed(message)
    }

    @Received
    override fun authplayerfail() {
        super.authplayerfail()
    }

    @Received
    override fun operatorflag(message: Message) {
        super.operatorflag(message)
    }

    // When the GET check returns false, a reconnect is tried while mRetry stays above 0 and retry
    // is enabled. For example, with mRetry at 2 there are two reconnects and then a toast.
    // Otherwise the check is called again with SET.
    @Subscribe
    fun socketClosed(evt: EventDisconnect) {
        if (!CasinoApplication.ifAppIsKill(this, false, CasinoApplication.type.GET)) {
            if (mRetry > 0 && mEnableRetry) {
                mRetry--

                Configuration.setServerURL()
                if (Log.isLoggable(loggerTag, Log.DEBUG))
                    Log.d(loggerTag, String.format("Retry: \"%s\"", mRetry))
                connect()
            } else
                showToast(getString(R.string.connection_closed))
        } else
            CasinoApplication.ifAppIsKill(this, false, CasinoApplication.type.SET)
    }

    // Once the socket is up, the player is logged in over it.
    @Subscribe
    fun socketConnected(evt: EventConnected) {
        casinoSocketLogin()
    }

    companion object {
        val TAG = RegistrationActivity::class.java.getSimpleName()
    }
}
