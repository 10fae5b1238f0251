/*
 * Shows a web page in a support-library fragment whose view is a WebWindow holding a WebView with
 * JavaScript enabled. create stores the url both in a field and in the arguments, so onCreateView
 * can still read it from the arguments when the field is null. onStart loads a page, and onStop
 * stops loading and saves the current page in prevUrl, so the next start resumes there instead of
 * at the start url. Page scripts call into the app through a JSBinding registered under the name
 * "Native". Going back past the first history entry posts a close event on the bus.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventCloseFragment;
import gameplay.casinomobile.events.EventSelectLobby;

import javax.inject.Inject;

public class WebFragment extends Fragment {
    private WebWindow mWindow;
    private String url;
    /**
     * Page shown when the window last stopped. It is null until the first stop, and WebWindow.load
     * prefers it over url.
     */
    private String prevUrl;

    /**
     * Injected in onCreateView, so the JavaScript callbacks and goBack depend on the view having
     * been created first.
     */
    @Inject Bus bus;
    @Inject public User player;

    /**
     * The url is kept in a field and in the fragment arguments. The title is not stored.
     */
    public static WebFragment create(String title, String url) {
        WebFragment fragment = new WebFragment();
        fragment.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    public void goBack() {
        mWindow.goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).inject(this);
        // Reads the argument only when the field is empty, as happens when the fragment was built
        // without going through create.
        if (url == null && getArguments() != null)
            url = getArguments().getString("url");
        mWindow = new WebWindow(getActivity());
        return mWindow;
    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow.load();
    }

    @Override
    public void onStop() {
        super.onStop();
        mWindow.stop();
    }

    /**
     * Only methods annotated with JavascriptInterface can be called from page scripts, and the
     * WebView calls them on its own background thread rather than the UI thread.
     */
    class JSBinding {
        @JavascriptInterface
        public void openLiveCasino() {
            bus.post(new EventSelectLobby(""));
        }

        @JavascriptInterface
        public void logout() {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    class WebWindow extends LinearLayout {
        final Context myApp;
        String sessionCookie;
        CookieManager cookieManager;
        Runnable runnable;

        @BindView(R.id.web_view) WebView webView;
        @BindView(R.id.progress_bar) ProgressBar progress_bar;


        public WebWindow(Context context) {
            super(context);
            inflate(context, R.layout.fragment_rules, this);
            ButterKnife.bind(this);

            myApp = context;
            webView.getSettings().setJavaScriptEnabled(true);
            // Scripts reach this object as the global "Native", for example Native.logout().
            webView.addJavascriptInterface(new JSBinding(), "Native");
            CookieManager.getInstance().acceptCookie();
        }

        public void goBack() {
            // Steps back through the WebView history, and only when there is none left posts
            // EventCloseFragment instead.
            if(webView.canGoBack())
                webView.goBack();
            else
                bus.post(new EventCloseFragment());
        }

        public void home() {
            webView.loadUrl(url);
        }

        public void load() {
            if(prevUrl != null)
                webView.loadUrl(prevUrl);
            else
                webView.loadUrl(url);
        }

        public void stop() {
            // Stops loading before reading the url, so a page cut off mid-load is still the one
            // reloaded by the next load call.
            webView.stopLoading();
            prevUrl = webView.getUrl();
        }
    }
}
