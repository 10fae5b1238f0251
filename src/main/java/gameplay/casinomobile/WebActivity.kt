/*
 * Shows a web page inside an activity. onCreate inflates the layout and calls loadPage, which
 * installs the toolbar and hands the web view, the launching intent and two callbacks to
 * WebUtils.initWebView; the app bar is then shown or hidden from an intent extra. The injected
 * client is used only by toLogin, which shuts it down before returning to the splash screen.
 */
package gameplay.casinomobile

import android.content.Intent
import android.content.res.Configuration
import android.net.NetworkInfo
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.Toolbar
import android.widget.LinearLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import gameplay.casinomobile.core.BaseActivity
import gameplay.casinomobile.net.Client
import gameplay.casinomobile.utils.WebUtils
import gameplay.casinomobile.webview.WebViewEx
import javax.inject.Inject

class WebActivity : BaseActivity() {
    @Inject lateinit var client: Client

    companion object {
        val TAG = WebActivity::class.java.simpleName
        @JvmField var EXTRA_URL = "EXTRA_URL"
        val EXTRA_APPBAR_VISIBILITY = "EXTRA_APPBAR_VISIBILITY"
        val EXTRA_CLEAR_COOKIES = "EXTRA_CLEAR_COOKIES"
    }


    override fun networkDisable() {

    }

    override fun networkAvailable(info: NetworkInfo) {
    }

    /**
     * Must run after setContentView, because the toolbar and web view are looked up in the
     * inflated layout; before that the lookups return null and the casts throw. The second
     * callback shows its argument as dialog text, and confirming that dialog finishes the
     * activity.
     */
    protected fun loadPage() {
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar!!.setTitle("")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        var webView = findViewById(R.id.webview) as WebViewEx
        WebUtils.initWebView(webView, this@WebActivity, intent, { payload, token -> }, {
            var builder = MaterialDialog.Builder(this)
            builder.content(it)
            builder.positiveText(R.string.confirm_ok)
            builder.onPositive(object: MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    finish()
                }
            })
            builder.show()
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        loadPage()
        var appbar = findViewById(R.id.appbar) as AppBarLayout
        // The extra defaults to true, so the app bar is shown unless the caller passes false.
        appbar.visibility = if (intent.getBooleanExtra(WebActivity.EXTRA_APPBAR_VISIBILITY, true)) LinearLayout.VISIBLE else LinearLayout.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun toLogin() {
        client.close()
        var intent = Intent(this, PagedSplashActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish()
    }
}
