/*
 * Lets pages inside this WebView drive the app. setWebViewExListener turns on JavaScript, exposes
 * a JSBinding as the page object "Native", and installs a WebViewClient and a DownloadListener
 * that forward page events to the same listener. Script calls reach the listener through the
 * activity's UI thread, while client and download callbacks forward directly on the thread WebView
 * calls them on. Until setWebViewExListener runs, no bridge exists and page events go to no
 * listener.
 */
package gameplay.casinomobile.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView whose pages talk to the app through a listener: page scripts call the "Native" object,
 * whose methods carry the listener's names, and page loads, errors and downloads are reported by
 * the view itself.
 */
public class WebViewEx extends WebView {

    /**
     * Some callbacks come from page scripts through JSBinding; onPageStarted, onPageFinished,
     * onPageChanged, onPageError and onDownloadRequested come from the client and download
     * listener instead.
     */
    public interface WebViewExListener {
        void onOddsTypeUpdated(String oddsType);

        void onLogout();

        void onOpenDeposit();

        void onSubmitDeposit(String deposit);

        void onOpenLiveCasino();

        void onOpenLiveCasino(String game);

        void onSlotGameOpened(String game, String demo);

        void onSlotGameClosed();

        void openLiveChat();

        void onOpenSlidingMenu();

        /**
         * Called when a script asks for a download with just a URL, unlike onDownloadRequested,
         * which the WebView itself raises with full response details.
         */
        void onDownloadStart(String url);

        void openExternalBrowser(String url);

        void onExternalPageRequest(String url);

        void onNativePageCalled(String nativePage);

        void openApp(String appName, String urlScheme);

        void onPageChanged(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);

        void showPopup(String string);

        void onPageFinished(String url);

        void onPageStarted(String url, Bitmap favicon);

        void onRegisterSuccessful(String payload);

        void onRegisterSuccessful(String payload, String token);

        void onBackNativeHomePage();

        void onSessionExpired();

        void onBackPressed();
    }

    /**
     * Every constructor only passes through to WebView; the bridge and callbacks exist only after
     * setWebViewExListener.
     */
    public WebViewEx(Context context) {
        super(context);
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Script calls arrive on a background thread, so they reach the listener on the activity's UI
     * thread.
     */
    public void setWebViewExListener(final Activity activity, final WebViewExListener listener) {
        // Without JavaScript enabled, the page cannot reach the Native object at all.
        getSettings().setJavaScriptEnabled(true);
        // Page scripts see this object from the next page load on, so the call belongs before
        // loadUrl.
        addJavascriptInterface(new JSBinding(activity, listener), "Native");

        // Each override calls super first, keeping the default client behaviour before notifying
        // the listener.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                listener.onPageFinished(url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // isReload is not checked, so reloads reach onPageChanged as well as new
                // navigations.
                listener.onPageChanged(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                listener.onPageError(errorCode, description, failingUrl);
            }
        });

        // Raised when the WebView meets content it will not display; the listener gets the URL,
        // headers and length and decides what to do.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                listener.onDownloadRequested(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });
    }

    /**
     * The methods a page may call as Native.name(...).
     */
    static class JSBinding {
        /**
         * Held only to reach the UI thread; the binding keeps it for as long as the WebView keeps
         * the bridge.
         */
        private final Activity activity;
        private final WebViewExListener listener;

        JSBinding(Activity activity, WebViewExListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        /**
         * Bridge methods run on a WebView background thread, so each one wraps its listener call
         * in a Runnable posted here. The script call returns before the listener runs, which is
         * why every bridge method is void and nothing goes back to the page.
         */
        private void run(Runnable runnable) {
            activity.runOnUiThread(runnable);
        }

        @JavascriptInterface
        public void onOddsTypeUpdated(final String oddsType) {
            run(new Runnable() { public void run() { listener.onOddsTypeUpdated(oddsType); } });
        }

        @JavascriptInterface
        public void onLogout() {
            run(new Runnable() { public void run() { listener.onLogout(); } });
        }

        @JavascriptInterface
        public void onOpenDeposit() {
            run(new Runnable() { public void run() { listener.onOpenDeposit(); } });
        }

        @JavascriptInterface
        public void onSubmitDeposit(final String deposit) {
            run(new Runnable() { public void run() { listener.onSubmitDeposit(deposit); } });
        }

        @JavascriptInterface
        public void onOpenLiveCasino() {
            run(new Runnable() { public void run() { listener.onOpenLiveCasino(); } });
        }

        /**
         * Shares its name with the no-argument version; the number of arguments a script passes
         * picks which one runs.
         */
        @JavascriptInterface
        public void onOpenLiveCasino(final String game) {
            run(new Runnable() { public void run() { listener.onOpenLiveCasino(game); } });
        }

        @JavascriptInterface
        public void onSlotGameOpened(final String game, final String demo) {
            // Parameters are final so the Runnable captures the values of this call when it runs
            // later on the UI thread.
            run(new Runnable() { public void run() { listener.onSlotGameOpened(game, demo); } });
        }

        @JavascriptInterface
        public void onSlotGameClosed() {
            run(new Runnable() { public void run() { listener.onSlotGameClosed(); } });
        }

        @JavascriptInterface
        public void openLiveChat() {
            run(new Runnable() { public void run() { listener.openLiveChat(); } });
        }

        @JavascriptInterface
        public void onOpenSlidingMenu() {
            run(new Runnable() { public void run() { listener.onOpenSlidingMenu(); } });
        }

        @JavascriptInterface
        public void onDownloadStart(final String url) {
            run(new Runnable() { public void run() { listener.onDownloadStart(url); } });
        }

        @JavascriptInterface
        public void openExternalBrowser(final String url) {
            run(new Runnable() { public void run() { listener.openExternalBrowser(url); } });
        }

        @JavascriptInterface
        public void onExternalPageRequest(final String url) {
            run(new Runnable() { public void run() { listener.onExternalPageRequest(url); } });
        }

        @JavascriptInterface
        public void onNativePageCalled(final String nativePage) {
            run(new Runnable() { public void run() { listener.onNativePageCalled(nativePage); } });
        }

        @JavascriptInterface
        public void openApp(final String appName, final String urlScheme) {
            run(new Runnable() { public void run() { listener.openApp(appName, urlScheme); } });
        }

        @JavascriptInterface
        public void showPopup(final String string) {
            run(new Runnable() { public void run() { listener.showPopup(string); } });
        }

        @JavascriptInterface
        public void onRegisterSuccessful(final String payload) {
            run(new Runnable() { public void run() { listener.onRegisterSuccessful(payload); } });
        }

        /**
         * Two-argument overload; Native.onRegisterSuccessful(payload, token) lands here, the
         * one-argument call on the version above.
         */
        @JavascriptInterface
        public void onRegisterSuccessful(final String payload, final String token) {
            run(new Runnable() { public void run() { listener.onRegisterSuccessful(payload, token); } });
        }

        @JavascriptInterface
        public void onBackNativeHomePage() {
            run(new Runnable() { public void run() { listener.onBackNativeHomePage(); } });
        }

        @JavascriptInterface
        public void onSessionExpired() {
            run(new Runnable() { public void run() { listener.onSessionExpired(); } });
        }

        @JavascriptInterface
        public void onBackPressed() {
            // A page calling Native.onBackPressed() reaches the listener, not the WebView's own
            // back navigation; the listener decides what back means.
            run(new Runnable() { public void run() { listener.onBackPressed(); } });
        }
    }
}
