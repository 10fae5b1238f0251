/*
 * Checks FrameActivity end to end through Shell. Each test builds its own Shell for the "demo"
 * account, opens a route, acts on views or posts bus events, and asserts on fragments, intents,
 * toasts, dialogs or the shared player. The @After method stops whatever Shell the test made.
 * list() and button() search a view tree depth-first and return the first RecyclerView, or the
 * first Button whose text matches ignoring case, or null. Helpers such as esports(), badge(),
 * deposit() and call() reach a product row's button, the toolbar badge, the two deposit dialogs
 * and a JavaScript bridge method.
 */
package gameplay.casinomobile.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.PagedSplashActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.esports.EsportsDialog;
import gameplay.casinomobile.events.EventOpenDeposit;
import gameplay.casinomobile.events.EventOpenLiveChat;
import gameplay.casinomobile.services.MyFirebaseMessagingService;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.MSGameFragment;
import gameplay.casinomobile.ui.fragment.P2PFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.webview.WebViewEx;
import gameplay.casinomobile.webview.WebViewFragment;

/** Through the shell: badge, product pages, deposit, live chat, logout, push, web callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShellJobsTest {
    private Shell shell;

    @After
    public void stop() {
        // shell stays null when a test fails inside the Shell constructor, so there is nothing to
        // stop.
        if (shell != null) shell.stop();
    }

    /**
     * Children are searched in order and the first match wins, so a RecyclerView nested earlier in
     * the tree hides any later one.
     */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Text is compared ignoring case, so "Play Now" also matches "PLAY NOW".
     */
    private static Button button(View root, String text) {
        if (root instanceof Button && ((Button) root).getText().toString().equalsIgnoreCase(text)) return (Button) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call yields the following
     * one or null.
     */
    private Intent nextStarted() {
        return shadowOf(shell.activity).getNextStartedActivity();
    }

    @Test
    public void theBadgeShowsUntilTheAnnouncementsAreRead() throws Exception {
        shell = new Shell("demo").open("/", null);
        // The badge is expected to be visible on the first open. Opening the announcements and
        // pressing back must then hide it.
        assertEquals(View.VISIBLE, badge().getVisibility());
        shell.activity.findViewById(R.id.action_announcement).performClick();
        shell.settle();
        shell.activity.onBackPressed();
        shell.settle();
        assertEquals(View.GONE, badge().getVisibility());
    }

    @Test
    public void anExpiredSessionGoesBackToLogin() throws Exception {
        shell = new Shell("demo");
        // The saved token is replaced after the constructor but before open(), so the activity
        // starts with "expired" and is expected to send the user to LoginActivity.
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "PREF_KEY_TOKEN_ID", "expired");
        shell.open("/", null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void productListsOpenTheirPages() throws Exception {
        // The test starts on /msgame and then routes to each page in turn; pages[i] and routes[i]
        // are paired by index.
        shell = new Shell("demo").open("/msgame", null);
        Class<?>[] pages = {MSGameFragment.class, LotteryFragment.class, P2PFragment.class};
        String[] routes = {"/msgame", "/lottery", "/p2p"};
        for (int i = 0; i < routes.length; i++) {
            shell.activity.getRouterInstance().route(routes[i]);
            shell.settle();
            assertTrue(pages[i].isInstance(shell.current()));
            RecyclerView products = list(shell.current().getView());
            // Each product list is expected to hold two items; the route is passed as the
            // assertion message, so a failure names the page.
            assertEquals(routes[i], 2, products.getAdapter().getItemCount());
            // Play Now is expected to replace the page with a WebViewFragment whose URI carries
            // mode=real. The next loop turn routes away from that web view.
            button(products, "Play Now").performClick();
            shell.settle();
            assertTrue(shell.current() instanceof WebViewFragment);
            assertTrue(shell.current().getArguments().getString(WebViewFragment.PARAMS_URI).contains("mode=real"));
        }
    }

    private Button esports() {
        // The product at adapter position 1 of the sports list is the one clicked.
        // findViewHolderForAdapterPosition gives null if that row is not laid out.
        return button(list(shell.current().getView()).findViewHolderForAdapterPosition(1).itemView, "Play Now");
    }

    private View badge() {
        // The badge sits inside the announcement menu item's action view, not in the activity
        // layout, so it is reached through the toolbar menu.
        return shell.activity.toolbar.getMenu().findItem(R.id.action_announcement).getActionView().findViewById(R.id.badge);
    }

    @Test
    public void esportsChooserRemembersTheChoice() throws Exception {
        shell = new Shell("demo").open("/sports", null);
        assertTrue(shell.current() instanceof SportsFragment);
        esports().performClick(); // two versions
        shell.settle();
        // The chooser dialog is found by its fragment tag, which is EsportsDialog's simple class
        // name.
        DialogFragment chooser = (DialogFragment) shell.activity.getSupportFragmentManager().findFragmentByTag(EsportsDialog.class.getSimpleName());
        ((CheckBox) chooser.getView().findViewById(R.id.cb_remember)).setChecked(true);
        chooser.getView().findViewById(R.id.btn_play_now_second).performClick();
        shell.settle();
        assertEquals("http://127.0.0.1:" + shell.web.port() + "/sports/e-sports?version=2",
                shell.current().getArguments().getString(WebViewFragment.PARAMS_URI)); // a page the web view can load

        // Back returns to the sports list. Clicking the same product again is expected to open
        // version 2 straight away, with no dialog in between.
        shell.activity.onBackPressed();
        shell.settle();
        esports().performClick();
        shell.settle();
        assertTrue(shell.current() instanceof WebViewFragment);
        assertTrue(shell.current().getArguments().getString(WebViewFragment.PARAMS_URI).contains("version=2"));
    }

    private void deposit(String amount) throws Exception {
        // The deposit flow starts from a bus event. The sleep gives work done off the main thread
        // time to post before the looper runs.
        shell.activity.bus.post(new EventOpenDeposit());
        Thread.sleep(300);
        shell.settle();
        // getLatestDialog is the most recent dialog shown: first the pay group list, then the
        // amount input that opens once group 0 is picked.
        MaterialDialog groups = (MaterialDialog) ShadowDialog.getLatestDialog();
        groups.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick(); // WeChat, 10 to 5000
        shell.settle();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText(amount);
        input.getActionButton(DialogAction.POSITIVE).performClick();
        Thread.sleep(300);
        shell.settle();
    }

    @Test
    public void depositKeepsToThePayGroupLimits() throws Exception {
        shell = new Shell("demo").open("/", null);
        // An amount of 5 is below the group's minimum of 10, so the limits toast appears and no
        // alertFragment is added. An amount of 100 falls within 10 to 5000 and is expected to add
        // it.
        deposit("5");
        assertEquals(shell.activity.getString(R.string.frame_deposit_limits, "10", "5000"), ShadowToast.getTextOfLatestToast());
        // The alert is looked up in the framework FragmentManager, not the support one used
        // elsewhere.
        assertNull(shell.activity.getFragmentManager().findFragmentByTag("alertFragment"));

        deposit("100");
        assertNotNull(shell.activity.getFragmentManager().findFragmentByTag("alertFragment"));
    }

    @Test
    public void liveChatOpensInTheBrowser() throws Exception {
        shell = new Shell("demo").open("/", null);
        shell.activity.bus.post(new EventOpenLiveChat());
        // The event is expected to start a browser-style ACTION_VIEW intent whose URL points at
        // the local web server's livechat page.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("http://127.0.0.1:" + shell.web.port() + "/livechat?operator=W88"));
    }

    @Test
    public void theDrawerLogsOut() throws Exception {
        shell = new Shell("demo").open("/", null);
        View logout = shell.activity.findViewById(R.id.material_drawer_sticky_footer);
        ((ViewGroup) logout).getChildAt(((ViewGroup) logout).getChildCount() - 1).performClick();
        shell.settle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // shell.player is the object the activity uses, so the logout is visible on it directly.
        assertEquals(false, shell.player.loggedIn);
    }

    /** As the page's script calls the app. */
    private static void call(Object bridge, String method, String argument) throws Exception {
        // getMethod finds public methods, inherited ones included, that take one String.
        // setAccessible lets invoke work even when the bridge's class is not public.
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, argument);
    }

    @Test
    public void webPagesCallTheApp() throws Exception {
        // The web view gets a URL on port 1; the test only uses the bridge registered under the
        // name "Native".
        shell = new Shell("demo").open("/web", WebViewFragment.makeArgs("http://127.0.0.1:1/promotions"));
        WebViewEx page = (WebViewEx) shell.current().getView();
        Object nativeBridge = shadowOf(page).getJavascriptInterface("Native");
        // The argument "3" is expected to set the player's oddsType to 3. The page call to
        // "/lottery" is expected to route to LotteryFragment.
        call(nativeBridge, "onOddsTypeUpdated", "3");
        call(nativeBridge, "onNativePageCalled", "/lottery");
        shell.settle();
        assertEquals(3, shell.player.oddsType);
        assertTrue(shell.current() instanceof LotteryFragment);
    }

    @Test
    public void aPushNotificationOpensTheApp() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("title", "Bonus");
        data.putString("body", "A bonus waits for you");
        // The data bundle carries title and body, the keys the service reads for the notification
        // it posts.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Bonus", shadowOf(shown).getContentTitle());
        // getSavedIntent returns the Intent wrapped by the notification's PendingIntent, so its
        // target can be checked without sending it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PagedSplashActivity.class.getName(), tap.getComponent().getClassName());
    }
}
