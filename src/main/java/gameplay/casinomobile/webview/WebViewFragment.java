/*
 * Puts a WebViewEx on screen, loads the URI held in the fragment's arguments and, in bound mode,
 * passes page callbacks to a listener that posts events on the injected Otto bus, starts intents
 * or calls the host activity. The router can call load at any time, so the URI is kept both in the
 * arguments and in the live view. A FrameActivity's current slot game sets the user agent when the
 * view is created, and tearing the view down posts EventCloseSlotGame. The webView field is
 * non-null only between onCreateView and onDestroyView, which is why load and handleBackPressed
 * check it.
 */
package gameplay.casinomobile.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.data.config.SlotsConfiguration;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventCloseSlotGame;
import gameplay.casinomobile.events.EventDownload;
import gameplay.casinomobile.events.EventLogout;
import gameplay.casinomobile.events.EventOpenDeposit;
import gameplay.casinomobile.events.EventOpenLiveChat;
import gameplay.casinomobile.events.EventOpenMenu;
import gameplay.casinomobile.events.EventOpenSlotGame;
import gameplay.casinomobile.events.EventRoute;
import gameplay.casinomobile.events.EventShowHome;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.ActivityUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the page in PARAMS_URI. Unless PARAMS_NO_JSBINDING is set, the page can call the app, and
 * each call goes to the bus or the host activity. Back steps through the page history first.
 */
public class WebViewFragment extends BaseFragment {

    /**
     * Argument key for the URL to load; makeArgs fills only this key.
     */
    public static final String PARAMS_URI = "PARAMS_URI";
    /**
     * Optional argument key; when it is absent or null, getFragmentName falls back to the simple
     * class name.
     */
    public static final String PARAMS_FRAGMENT_NAME = "PARAMS_FRAGMENT_NAME";
    /**
     * When true, a bare WebViewClient is installed and the listener is never attached, so no page
     * callback reaches the bus or the activity.
     */
    public static final String PARAMS_NO_JSBINDING = "PARAMS_NO_JSBINDING";

    private static final String TAG = WebViewFragment.class.getSimpleName();

    @Inject
    Bus bus;
    @Inject
    User user;

    private WebViewEx webView;

    /**
     * Sets only the URL, so JS binding stays on and the fragment name falls back to TAG.
     */
    public static Bundle makeArgs(String url) {
        Bundle args = new Bundle();
        args.putString(PARAMS_URI, url);
        return args;
    }

    /**
     * Called by the router when another /web route arrives while this fragment is showing.
     */
    public void load(String pattern, String uri) {
        // Writing the URI back means a view created later (for example after onDestroyView) loads
        // this page, not the first one.
        if (getArguments() != null) {
            getArguments().putString(PARAMS_URI, uri);
        }
        // With no view yet, the stored URI is picked up by onCreateView instead.
        if (webView != null) {
            webView.loadUrl(uri);
        }
    }

    @Override
    public String getFragmentName() {
        if (getArguments() != null && getArguments().getString(PARAMS_FRAGMENT_NAME) != null) {
            return getArguments().getString(PARAMS_FRAGMENT_NAME);
        }
        return TAG;
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        // onBackPressed calls webView.goBack without a null check, so it relies on this having
        // returned true first: a view exists and has history.
        return webView != null && webView.canGoBack();
    }

    @Override
    public void onBackPressed() {
        webView.goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebViewEx is made on each view creation; JavaScript and DOM storage are on in both
        // binding modes.
        webView = new WebViewEx(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Missing arguments act as an empty bundle: binding stays on and no URL is loaded.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        if (args.getBoolean(PARAMS_NO_JSBINDING, false)) {
            // Keeps page links inside this view instead of handing them to a browser.
            webView.setWebViewClient(new WebViewClient());
        } else {
            // The activity and listener are handed to the view, which calls the listener's methods
            // for the page's requests and page events.
            webView.setWebViewExListener(getActivity(), listener);
        }

        // A slot game's page goes with the user agent its provider's configuration names for it.
        EventOpenSlotGame slot = getActivity() instanceof FrameActivity ? ((FrameActivity) getActivity()).getSlotGame() : null;
        // slot is non-null only when the host is a FrameActivity with a slot game recorded; the
        // default user agent string is passed in alongside the provider and game ids.
        if (slot != null) {
            webView.getSettings().setUserAgentString(SlotsConfiguration.getCustomUserAgent(
                    webView.getSettings().getUserAgentString(), slot.getProviderId(), slot.getGameId()));
        }

        // Without a URI the view stays blank until load is called.
        String uri = args.getString(PARAMS_URI);
        if (uri != null) {
            webView.loadUrl(uri);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After destroy the view is unusable; nulling the field makes load and handleBackPressed
        // skip it.
        webView.destroy();
        webView = null;
        // Leaving the page ends a slot game it showed, so the next page goes with the app's own user agent.
        bus.post(new EventCloseSlotGame());
    }

    private void showProgress(boolean visible) {
        // The progress bar lives in the activity's layout; when the fragment is detached or the
        // layout lacks it, nothing happens.
        if (getActivity() != null && getActivity().findViewById(R.id.progress_bar) != null) {
            getActivity().findViewById(R.id.progress_bar).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Most callbacks post one bus event; the rest open an intent, touch the progress bar or
     * activity, or do nothing.
     */
    private final WebViewEx.WebViewExListener listener = new WebViewEx.WebViewExListener() {
        @Override
        public void onOddsTypeUpdated(String oddsType) {
            try {
                // For example "2" sets oddsType to 2, while "" or "2a" throws and the old value is
                // kept.
                user.oddsType = Integer.parseInt(oddsType);
            } catch (NumberFormatException e) {
                // the odds type keeps its value
            }
        }

        @Override
        public void onLogout() {
            bus.post(new EventLogout());
        }

        @Override
        public void onOpenDeposit() {
            bus.post(new EventOpenDeposit());
        }

        @Override
        public void onSubmitDeposit(String deposit) {
        }

        @Override
        public void onOpenLiveCasino() {
            bus.post(new EventRoute("/livecasino", null));
        }

        @Override
        public void onOpenLiveCasino(String game) {
            // The game name is not used; both overloads route to /livecasino.
            bus.post(new EventRoute("/livecasino", null));
        }

        @Override
        public void onSlotGameOpened(String game, String demo) {
            // The demo argument is dropped; only the game name goes into the event.
            bus.post(new EventOpenSlotGame(null, game));
        }

        @Override
        public void onSlotGameClosed() {
            bus.post(new EventCloseSlotGame());
        }

        @Override
        public void openLiveChat() {
            bus.post(new EventOpenLiveChat());
        }

        @Override
        public void onOpenSlidingMenu() {
            bus.post(new EventOpenMenu());
        }

        @Override
        public void onDownloadStart(String url) {
            // Differs from onDownloadRequested only in the event's flag, false here and true
            // there.
            bus.post(new EventDownload(url, false));
        }

        @Override
        public void openExternalBrowser(String url) {
            ActivityUtils.openExternalBrowser(getActivity(), url);
        }

        @Override
        public void onExternalPageRequest(String url) {
            // Opens in the app's internal browser rather than handing off to an outside one as
            // openExternalBrowser does.
            ActivityUtils.openInternalBrowser(getActivity(), url, 0, false, true);
        }

        @Override
        public void onNativePageCalled(String nativePage) {
            bus.post(new EventRoute(nativePage, null));
        }

        @Override
        public void openApp(String appName, String urlScheme) {
            try {
                // Only urlScheme is used; when no installed app handles it, the exception is
                // swallowed and nothing opens.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlScheme)));
            } catch (ActivityNotFoundException e) {
                // the app is not installed
            }
        }

        @Override
        public void onPageChanged(String url) {
        }

        @Override
        public void onPageError(int errorCode, String description, String failingUrl) {
            // A failed load hides the progress bar just as a finished one does, so it never stays
            // spinning.
            showProgress(false);
        }

        @Override
        public void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            bus.post(new EventDownload(url, true));
        }

        @Override
        public void showPopup(String string) {
            ((BaseActivity) getActivity()).showAlert(string);
        }

        @Override
        public void onPageFinished(String url) {
            showProgress(false);
        }

        @Override
        public void onPageStarted(String url, Bitmap favicon) {
            // Shown at every page start and hidden by onPageFinished or onPageError.
            showProgress(true);
        }

        @Override
        public void onRegisterSuccessful(String payload) {
        }

        @Override
        public void onRegisterSuccessful(String payload, String token) {
        }

        @Override
        public void onBackNativeHomePage() {
            bus.post(new EventShowHome());
        }

        @Override
        public void onSessionExpired() {
            // Only a FrameActivity host handles expiry; other hosts ignore it.
            if (getActivity() instanceof FrameActivity) {
                ((FrameActivity) getActivity()).onSessionExpired();
            }
        }

        @Override
        public void onBackPressed() {
            // The page's own back request is passed to the activity's back handling.
            getActivity().onBackPressed();
        }
    };
}
