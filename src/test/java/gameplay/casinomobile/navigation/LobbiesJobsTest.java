/*
 * Drives the app's screens through a Shell opened for a named user and route: the bottom bar, the
 * drawer, product lists, lobbies, legacy web pages, the help tutorial, the nickname prompt and
 * logout. The helpers find views by a depth-first search and lay out lists at the test screen's
 * pixel size so their view holders exist. Web pages are driven by calling their "Native"
 * JavaScript bridge through reflection. After each action, settle() runs before the assertions.
 * Some tests write static configuration or shared preferences before opening the shell, because
 * the page reads them when it opens.
 */
package gameplay.casinomobile.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.WebFragment;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SportLobbyFragment;
import gameplay.casinomobile.controls.profile.SettingProfileFragment;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.settings.SettingsFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.MSGameFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewEx;
import gameplay.casinomobile.webview.WebViewFragment;

/** The bottom bar and product lists, lobbies, help, settings, profile, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LobbiesJobsTest {
    /**
     * Stopped after each test if it was opened.
     */
    private Shell shell;

    @After
    public void stop() {
        if (shell != null) shell.stop();
    }

    /**
     * Depth-first search that returns the first view of the type. When a text is given it must
     * also match, ignoring case. The root is then cast to TextView, so a non-null text needs a
     * TextView type.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || ((android.widget.TextView) root).getText().toString().equalsIgnoreCase(text)))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    private RecyclerView list() {
        // Takes the first RecyclerView in the current page and lays it out at 720x1280 (360x640dp
        // at xhdpi), so that findViewHolderForAdapterPosition finds holders. Call it again after
        // scrolling.
        RecyclerView list = find(shell.current().getView(), RecyclerView.class, null);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private void tap(int id) throws Exception {
        // The id is looked up inside the current page only, not in the whole activity.
        shell.current().getView().findViewById(id).performClick();
        shell.settle();
    }

    /** As the page's script calls the app. */
    private static void call(Object bridge, String method) throws Exception {
        // getMethod finds only public no-argument methods. setAccessible lets the call through
        // even when the bridge class itself is not public.
        java.lang.reflect.Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        m.invoke(bridge);
    }

    private String uri() {
        // Valid only while the current page is a web page opened with a URI argument.
        return shell.current().getArguments().getString(WebViewFragment.PARAMS_URI);
    }

    @Test
    public void gpiLotteryKeepsTheConfiguredLotteries() throws Exception {
        shell = new Shell("demo");
        // The lottery URL is static and is read when the page opens, so it must be set before
        // open().
        Configuration.NATIVE_LOTTERY_URL = "http://127.0.0.1:1/lottery?lotteryConfig=101";
        shell.open("/gpilottery", null);
        assertEquals(2, list().getAdapter().getItemCount()); // Keno and Thai Lottery
        // The try-now buttons share one parent, so the first Button found leads to that row. Its
        // child 1 belongs to Keno.
        ViewGroup buttons = (ViewGroup) find(list(), Button.class, null).getParent();
        buttons.getChildAt(1).performClick(); // Keno's try now
        shell.settle();
        assertTrue(uri().endsWith("gpi/keno?mode=fun"));
    }

    @Test
    public void gpiLotteryWithoutAConfigShowsNone() throws Exception {
        shell = new Shell("demo");
        // With no lottery URL there is nothing to list, so the list stays empty and the empty view
        // shows.
        Configuration.NATIVE_LOTTERY_URL = null;
        shell.open("/gpilottery", null);
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shell.current().getView().findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void superbullListsItsGames() throws Exception {
        shell = new Shell("demo").open("/superbull", null);
        assertEquals(2, list().getAdapter().getItemCount());
        // "Play Now" is matched ignoring case. The resulting URI asks for real-money mode.
        find(list(), Button.class, "Play Now").performClick();
        shell.settle();
        assertTrue(uri().endsWith("mode=real"));
    }

    @Test
    public void pokerDownloadsThroughTheBrowser() throws Exception {
        shell = new Shell("demo").open("/", null);
        RecyclerView grid = list();
        // Starts at 1, skipping the carousel at position 0. Each position is scrolled to and laid
        // out again so its holder exists before the label is searched.
        for (int i = 1; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            list();
            View entry = grid.findViewHolderForAdapterPosition(i).itemView;
            if (find(entry, android.widget.TextView.class, shell.activity.getString(R.string.poker)) != null) {
                entry.performClick();
                break;
            }
        }
        shell.settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent browser = shadowOf(shell.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Configuration.getPokerUrl(shell.player), browser.getDataString());
    }

    @Test
    public void multiProductLobbyFollowsTheMiniStatus() throws Exception {
        shell = new Shell("alice").open("/lobbyex", MultiProductLobbyFragment.makeArgs(MultiProductLobbyFragment.MiniStatus.CTXM_AND_RSLOT));
        // This status shows three products plus a footer. Position 2 is the lottery, which opens a
        // web page on the local server with a session token, with the menu button visible.
        assertEquals(3 + 1, list().getAdapter().getItemCount()); // live casino, slots, lottery and the footer
        list().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        shell.settle();
        assertTrue(uri().startsWith("http://127.0.0.1:" + shell.web.port() + "/lottery?token="));
        assertEquals(View.VISIBLE, shell.activity.findViewById(R.id.layout_menu).getVisibility());

        // Routing again with the default status leaves one product and the footer. That product
        // opens the live casino lobby.
        shell.activity.getRouterInstance().route("/lobbyex", MultiProductLobbyFragment.makeArgs(MultiProductLobbyFragment.MiniStatus.DEFAULT));
        shell.settle();
        assertEquals(1 + 1, list().getAdapter().getItemCount());
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        shell.settle();
        assertTrue(shell.current() instanceof LobbyFragment);
    }

    @Test
    public void tileLobbiesLeadToTheirProducts() throws Exception {
        shell = new Shell("demo").open("/w88lobby", null);
        // Each tile is tapped inside the current page. Sport leads to the sport lobby, and e-sport
        // from there to the sports page.
        tap(R.id.sport);
        assertTrue(shell.current() instanceof W88SportLobbyFragment);
        tap(R.id.e_sport);
        assertTrue(shell.current() instanceof SportsFragment);

        // The slot lobby is reached by routing to its path, not by a tile.
        shell.activity.getRouterInstance().route("/w88lobby/slot");
        shell.settle();
        assertTrue(shell.current() instanceof W88SlotLobbyFragment);
        tap(R.id.palazzo);
        assertTrue(uri().contains("/promotions/slots") || uri().contains("slot"));

        shell.activity.getRouterInstance().route("/w88lobby");
        shell.settle();
        tap(R.id.casino);
        // The casino tile opens the casino lobby, and a studio tile in it opens the table lobby.
        assertTrue(shell.current() instanceof W88CasinoLobbyFragment);
        tap(R.id.studio2);
        assertTrue(shell.current() instanceof LobbyFragment);
    }

    @Test
    public void legacyWebPageOpensTheLobbyOrLogsOut() throws Exception {
        shell = new Shell("demo").open("/lottery", null);
        WebFragment page = WebFragment.create("Rules", "http://127.0.0.1:" + shell.web.port() + "/rules");
        // The legacy page goes straight into the content container, not through the router.
        // commitNow makes its view exist at once.
        shell.activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, page).commitNow();
        // The bridge object is the one the page registered under "Native", as seen by
        // Robolectric's WebView shadow.
        Object bridge = shadowOf((android.webkit.WebView) page.getView().findViewById(R.id.web_view)).getJavascriptInterface("Native");
        // openLiveCasino returns to the home page, and logout starts the login activity.
        call(bridge, "openLiveCasino");
        shell.settle();
        assertTrue(shell.current() instanceof HomeFragment);
        call(bridge, "logout");
        assertEquals(LoginActivity.class.getName(), shadowOf(shell.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpShowsUntilToldNotTo() throws Exception {
        shell = new Shell("demo");
        // Written before open() so the home page reads it on start. With this value, the help
        // fragment is shown.
        SharedPrefs.save(RuntimeEnvironment.getApplication(), SharedPrefs.KEY_HELP, false);
        shell.open("/", null);
        HelpsFragment help = (HelpsFragment) shell.activity.getSupportFragmentManager().findFragmentByTag("HelpsFragment");
        help.getView().findViewById(R.id.btnNext).performClick();
        shell.controller.pause().stop().start().resume();    // the tutorial starts over at page 1
        assertEquals(View.VISIBLE, help.getView().findViewById(R.id.page1).getVisibility());
        // Checking the box before closing is what keeps the help away. After the activity is
        // destroyed and reopened, no help fragment is found.
        help.getView().findViewById(R.id.btnNext).performClick();
        ((CheckBox) help.getView().findViewById(R.id.doNotShowCheckBox)).setChecked(true);
        help.getView().findViewById(R.id.btnClose).performClick();
        shell.settle();
        assertNull(shell.activity.getSupportFragmentManager().findFragmentByTag("HelpsFragment"));
        assertTrue(shell.current() instanceof HomeFragment);

        shell.controller.pause().stop().destroy();
        shell.open("/", null);
        assertNull(shell.activity.getSupportFragmentManager().findFragmentByTag("HelpsFragment"));
    }

    private void drawerItem(int index) throws Exception {
        // The settings, help and other drawer actions sit in the drawer's sticky footer, picked by
        // child index.
        ViewGroup footer = shell.activity.findViewById(R.id.material_drawer_sticky_footer);
        footer.getChildAt(index).performClick();
        shell.settle();
    }

    @Test
    public void theDrawerOpensTheSettings() throws Exception {
        shell = new Shell("demo").open("/", null);
        drawerItem(0);
        // Drawer item 0 opens the settings with its title and hides the bottom bar. Back returns
        // home.
        assertTrue(shell.current() instanceof SettingsFragment);
        assertEquals("Settings", shell.activity.mainTitle.getText().toString());
        assertEquals(View.GONE, shell.activity.bottomNavigationViewEx.getVisibility());
        shell.activity.onBackPressed();
        shell.settle();
        assertTrue(shell.current() instanceof HomeFragment);
    }

    @Test
    public void bottomBarItemsOpenTheirRoutes() throws Exception {
        shell = new Shell("demo").open("/", null);
        Class<?>[] pages = {SportsFragment.class, LobbyFragment.class, MSGameFragment.class, LotteryFragment.class, HomeFragment.class};
        // Bottom bar item ids paired by index with the page each must open. Item 0 comes last, so
        // the loop ends back on home.
        int[] items = {1, 2, 3, 4, 0};
        for (int i = 0; i < items.length; i++) {
            shell.activity.bottomNavigationViewEx.setSelectedItemId(items[i]);
            shell.settle();
            // The class name is the assertion message, so a failure names the page that did not
            // open.
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shell.current()));
        }
    }

    private SettingProfileFragment profile() {
        // Null once the nickname dialog is dismissed.
        return (SettingProfileFragment) shell.activity.getSupportFragmentManager().findFragmentByTag("SettingProfileFragment");
    }

    private void confirmNickname(String name) throws Exception {
        ((EditText) profile().getView().findViewById(R.id.ed_nickname)).setText(name);
        profile().getView().findViewById(R.id.btn_confirm).performClick();
        // A real-time wait is made before settling, so the work the confirm starts has time to
        // post its result.
        Thread.sleep(300);
        shell.settle();
    }

    @Test
    public void aNewPlayerPicksANicknameInTheLobby() throws Exception {
        // An empty nickname makes this player new, so the lobby asks for one.
        stubs.Users.find("bob").nickname = ""; // the stand-in's players live on between test classes
        shell = new Shell("bob").open("/livecasino", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)); // the shell connects the socket
        // Another real-time wait before settling, so the socket's messages reach the main thread.
        Thread.sleep(500);
        shell.settle();
        confirmNickname("Al"); // too short
        // The rejection shows the profile error string, formatted with -1, and the dialog stays
        // open.
        assertEquals(shell.activity.getString(R.string.frame_profile_error, -1), ShadowToast.getTextOfLatestToast());
        assertTrue(profile() != null);
        // The button is enabled again before the second attempt.
        profile().getView().findViewById(R.id.btn_confirm).setEnabled(true);
        confirmNickname("Bobby");
        // A valid name closes the dialog and is stored on the player.
        assertNull(profile());
        assertEquals("Bobby", shell.player.customNickname);
    }

    @Test
    public void anExpiredWebSessionGoesBackToLogin() throws Exception {
        shell = new Shell("demo").open("/web", WebViewFragment.makeArgs("http://127.0.0.1:1/promotions"));
        // The web page's view is the WebViewEx itself. Its "Native" bridge is the one the page
        // script would call.
        Object bridge = shadowOf((WebViewEx) shell.current().getView()).getJavascriptInterface("Native");
        call(bridge, "onSessionExpired");
        shell.settle();
        // An expired session starts the login activity and marks the player as logged out.
        assertEquals(LoginActivity.class.getName(), shadowOf(shell.activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, shell.player.loggedIn);
    }
}
