/*
 * Prepares WebViews for the app's web screens. clearCookies wipes the cache, history and cookies
 * using the API that fits the running Android version. initWebView turns on zoom and JavaScript,
 * then reads the launching Intent's extras to clear cookies and load a URL, in that order, so the
 * page never loads with cookies that are about to be removed. It then installs a listener that
 * passes only popups, registration success, back or home requests and session expiry on to the
 * caller or the activity.
 */
package gameplay.casinomobile.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import gameplay.casinomobile.WebActivity
import gameplay.casinomobile.webview.WebViewEx

object WebUtils {

    /**
     * Evaluates to the simple class name, "WebUtils".
     */
    val TAG: String = WebUtils::class.java.simpleName

    /**
     * Clearing cookies depends on Android API versions, check current version and call the corresponding approach for cookies removing.
     */
    @Suppress("DEPRECATION") //Inside of every function we check Build.VERSION so in every case, we are calling the right function, so we can "ignore" the unsupported methods for the wrong versions
    @SuppressLint("NewApi")
    @JvmStatic
    fun clearCookies(webView: WebView, context: Context) {
        // Passing true also deletes the cache files on disk, not only the in-memory cache.
        webView.clearCache(true);
        webView.clearHistory();
        // From API 22 on, removal runs asynchronously with no callback, and flush writes the
        // emptied cookie store to persistent storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // Before API 22 the sync manager must exist before cookies are changed; the final
            // sync() pushes the removal to storage.
            val cookieSyncManager: CookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            val cookieManager: CookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    /**
     * When intent is null or has no extras, no cookies are cleared and nothing is loaded, so the
     * caller must load a page itself.
     */
    @JvmStatic
    fun initWebView(webView: WebViewEx, activity: Activity, intent: Intent? = null, registrationSuccessful: (payload: String, token: String) -> Unit, onShowPopupCalled: (url: String) -> Unit) {
        //Enable zoom and JavaScript
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webView.settings.javaScriptEnabled = true

        intent?.extras?.let {
            val bundle: Bundle = it
            // Cookies are cleared only when the extra is present and true, before the page loads.
            if (bundle.getBoolean(WebActivity.EXTRA_CLEAR_COOKIES, false)) {
                clearCookies(webView, activity)
            }
            if (bundle.containsKey(WebActivity.EXTRA_URL)) {
                // containsKey only proves the key exists, so the value can still be null and is
                // passed to loadUrl as is.
                val urlToLoad = bundle.getString(WebActivity.EXTRA_URL)
                webView.loadUrl(urlToLoad)
            }
        }

        // Every callback not overridden with a body below is a no-op, so those page events have no
        // effect on this screen.
        webView.setWebViewExListener(activity, object: WebViewEx.WebViewExListener {

            //TODO review webcallbacks
            override fun onOddsTypeUpdated(oddsType: String?) {}
            override fun onLogout() {}
            override fun onOpenDeposit() {}
            override fun onSubmitDeposit(deposit: String?) {}

            override fun onOpenLiveCasino() {}
            override fun onOpenLiveCasino(game: String?) {}
            override fun onSlotGameOpened(game: String?, demo: String?) {}
            override fun onSlotGameClosed() {}
            override fun openLiveChat() {}

            override fun onOpenSlidingMenu() {}
            override fun onDownloadStart(url: String?) {}
            override fun openExternalBrowser(url: String?) {}
            override fun onExternalPageRequest(url: String?) {}
            override fun onNativePageCalled(nativePage: String?) {}
            override fun openApp(appName: String?, urlScheme: String?) {}
            override fun onPageChanged(url: String?) {}
            override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {}
            override fun onDownloadRequested(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {}

            override fun showPopup(string: String) {
                onShowPopupCalled(string)
            }

            override fun onPageFinished(url: String?) { }
            override fun onPageStarted(url: String?, favicon: Bitmap?) { }
            // The one-argument variant supplies an empty token, so the caller handles both
            // variants through a single callback.
            override fun onRegisterSuccessful(payload: String) {
                registrationSuccessful(payload, "")
            }

            override fun onRegisterSuccessful(payload: String, token: String) {
                registrationSuccessful(payload, token)
            }

            override fun onBackNativeHomePage() {
                activity.finish()
            }

            // A WebActivity uses its own toLogin; any other activity goes through openLoginPage,
            // which starts the login screen and then finishes this activity.
            override fun onSessionExpired() {
                if (activity is WebActivity) {
                    activity.toLogin()
                } else {
                    ActivityUtils.openLoginPage(activity)
                }
            }

            // Back from the page closes the whole activity rather than navigating WebView history.
            override fun onBackPressed() {
                activity.finish()
            }
        })
    }
}
