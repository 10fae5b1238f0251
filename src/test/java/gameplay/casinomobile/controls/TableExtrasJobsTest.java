/*
 * Exercises what happens around a seated table through a Shell and its game server: the payout and
 * hint popups, quick table jumps, emoticons sent over RxBus, the sound settings dialog, the swipe
 * tutorial, a second login elsewhere, reconnecting, the no-bet timer, swipe-up moves and a refused
 * nickname. Every test starts with sit. It builds the Shell, shortens the server's round timers
 * and builds the player from an authplayersucceed message. It then stores one limit for the table,
 * connects and signs in the injected client, opens the table route and waits for a round. The
 * helpers tap and settle advance the main looper by a given time and then let the shell settle.
 * Tests then poll in bounded settle loops until the expected state shows, and the After hook stops
 * the shell.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import android.view.View;
import android.widget.EditText;



import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rx.Subscription;
import rx.functions.Action1;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.profile.SettingProfileFragment;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.core.CasinoModule;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.events.EventEditProfile;
import gameplay.casinomobile.events.EventExitTable;
import gameplay.casinomobile.events.EventLogout;
import gameplay.casinomobile.events.EventShowSoundSetting;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.RxBus;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.navigation.Shell;
import gameplay.casinomobile.controls.lobby.JobsHarness;
import stubs.Users;

/** At a table: payouts and hints, table jumps, emoticons, good road, sound, live hosts, logouts, tutorial. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TableExtrasJobsTest {
    /**
     * Set by sit; a test that never sits leaves it null, and stop then skips it.
     */
    Shell shell;

    @After
    public void stop() {
        if (shell != null) shell.stop();
    }

    /** Seats the player at the table with its first limit (ids are table * 10 + 1..3), as the lobby leaves them. */
    GameFragment sit(String user, int table) throws Exception {
        shell = new Shell(user);
        gameplay.casinomobile.utils.Configuration.SELECTED_SERVER = null; // reconnects go to this test's server, not an earlier one's
        // Short server timings, a 3 s betting window ticking every 100 ms with quick deals and
        // results, so a whole round fits inside the tests' polling loops.
        shell.game.betSeconds = 3;
        shell.game.tickMillis = 100;
        shell.game.dealMillis = 20;
        shell.game.resultMillis = 300;
        shell.game.showMillis = 0;
        // what the login screen does with authplayersucceed
        Users.User account = Users.find(user);
        // The account's fields are copied into the message the player object is built from. The
        // name goes into both name and nickname, and the account's nickname goes into
        // customNickname.
        Message auth = Message.create("authplayersucceed");
        auth.content.put("id", account.id);
        auth.content.put("name", account.name);
        auth.content.put("nickname", account.name);
        auth.content.put("customNickname", account.nickname);
        auth.content.put("avatarId", account.avatarId);
        auth.content.put("riskId", account.riskId);
        auth.content.put("currency", account.currency);
        shell.player.initWith(auth);
        // One limit with id table * 10 + 1. For example, table 1 gets limit 11, with min 10, max
        // 5000 and five chips; that is the limit the route below opens.
        ObjectNode limits = (ObjectNode) new ObjectMapper().readTree("{\"table\":" + table + ",\"limits\":[{\"id\":" + (table * 10 + 1)
                + ",\"min\":10,\"max\":5000,\"chips\":[10,50,100,500,1000]}]}");
        shell.player.storeTableLimits(TableLimit.from(limits));
        // the app-wide socket, connected and signed in as the login screen leaves it
        GameFragment probe = new GameFragment();
        ((CasinoApplication) RuntimeEnvironment.getApplication()).getObjectGraph()
                .plus(new CasinoModule(Robolectric.buildActivity(FrameActivity.class).get())).inject(probe);
        // the splash screen does this before any table opens
        SoundManager.initialize(RuntimeEnvironment.getApplication(), probe.bus);
        probe.mClient.connect(Configuration.SERVER);
        // Polls up to 100 times, 20 ms of real sleep plus a looper idle each, so about 2 s at
        // most, for the socket to connect; the loop ends without failing if it never does.
        for (int i = 0; i < 100 && !probe.mClient.isConnected(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Signs the client in with the player's token, as a login would, before the table route is
        // opened.
        Message login = Message.create("auth");
        login.content.put("token", shell.player.token);
        probe.mClient.send(login);
        // The route is the table, then its limit id, for example /livecasino/table/1/11.
        shell.open("/livecasino/table/" + table + "/" + (table * 10 + 1), null);
        // Waits at most 20 settles of 100 ms for the server to give the current game a round id
        // other than 0.
        for (int i = 0; i < 20 && shell.player.currentGame.roundId == 0; i++) settle(100);
        return table();
    }

    /** The table on show (a dialog fragment may be the router's latest). */
    GameFragment table() {
        // Looks through all fragments rather than only the newest one and returns the first
        // resumed GameFragment, or null when none is resumed.
        for (Fragment f : shell.activity.getSupportFragmentManager().getFragments())
            if (f instanceof GameFragment && f.isResumed()) return (GameFragment) f;
        return null;
    }

    /** Taps a view as a person would: ButterKnife's listeners drop a tap until the looper has run. */
    void tap(View view) throws Exception {
        JobsHarness.click(view);
        // The 50 ms settle lets work posted by the tap run before the test reads the result.
        settle(50);
    }

    void settle(long millis) throws Exception {
        // Advances the main looper's clock by millis, running whatever falls due, then lets the
        // shell settle its own work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shell.settle();
    }

    private Fragment dialog(String tag) {
        // Finds a dialog fragment by the tag it was shown with; the result is null when no such
        // fragment is added.
        return shell.activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void payoutPopupAndHintToggleFromTheLogoAndTheSpot() throws Exception {
        GameFragment table = sit("demo", 1);
        // Each popup is toggled by two taps on its view: the first shows it, and the second
        // dismisses it and sets the field back to null.
        tap(table.mGame.findViewById(R.id.super6_payout));
        assertTrue(table.payoutPopup.isShowing());
        tap(table.mGame.findViewById(R.id.super6_payout));
        assertNull(table.payoutPopup);

        tap(table.mGame.findViewById(R.id.super6_hint));
        assertTrue(table.hintPopup.isShowing());
        tap(table.mGame.findViewById(R.id.super6_hint));
        assertNull(table.hintPopup);
    }

    @Test
    public void quickJumpMovesToTheOtherTableWithItsFirstLimit() throws Exception {
        GameFragment table = sit("demo", 1);
        shell.activity.getRouterInstance();
        table.mGame.mBus.post(new EventTableSelected(18));
        // Polls at most ten settles of 300 ms for the current game to become table 18.
        for (int i = 0; i < 10 && (shell.player.currentGame == null || shell.player.currentGame.tableId != 18); i++) settle(300);
        assertEquals(18, shell.player.currentGame.tableId);
        // The jump replaces the fragment, so the check reads table() afresh instead of the old
        // one.
        assertTrue(table().mGame instanceof DragonTigerGame);
    }

    @Test
    public void emoticonSentInTheAfterResultTimeComesBackToTheTable() throws Exception {
        GameFragment table = sit("demo", 1);
        final List<Message> feed = new ArrayList<>();
        // Collects every Message that passes over RxBus, so the emoticon that comes back can be
        // read.
        Subscription sub = RxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof Message) feed.add((Message) o);
            }
        });
        // Set directly rather than waiting for a result to end.
        table.mGame.extraEmoticonTime = true;
        // The number after the underscore is the emoticon value, 7 here; the returned message must
        // carry it together with the player's id.
        RxBus.send("emoticon_7");
        for (int i = 0; i < 10 && feed.isEmpty(); i++) settle(100);
        // Unsubscribed before the assertions, so a failing one leaves no subscriber on the shared
        // RxBus.
        sub.unsubscribe();
        assertEquals(7, feed.get(0).content.get("value").asInt());
        assertEquals(shell.player.id, feed.get(0).content.get("id").asLong());
    }

    @Test
    public void soundSettingsOpenFromTheDrawerEvent() throws Exception {
        GameFragment table = sit("demo", 1);
        table.mGame.mBus.post(new EventShowSoundSetting());
        settle(100);
        assertTrue(dialog("SoundSettingFragment").isVisible());
    }

    @Test
    public void swipeTutorialShowsOnTheFirstTableOnly() throws Exception {
        sit("demo", 1);
        assertNotNull(dialog("SwipeChangeTableTutorial"));
        // The preference key being present after the first table is what the test takes as the
        // record that the tutorial was shown.
        assertTrue(SharedPrefs.getPrefs(shell.activity).contains(Configuration.PREF_SWIPE_TUTORIAL));
    }

    @Test
    public void aSecondLoginElsewhereLogsThisOneOut() throws Exception {
        sit("demo", 1);
        Users.User demo = Users.find("demo");
        final CountDownLatch in = new CountDownLatch(1);
        // A second raw socket to the same server port, signing in with the same account's token;
        // the latch opens when its authplayersucceed arrives.
        WebSocketClient other = new WebSocketClient(new URI("ws://127.0.0.1:" + shell.game.getPort() + "/")) {
            public void onOpen(ServerHandshake h) { send("{\"kind\":\"auth\",\"token\":\"" + demo.token() + "\"}"); }
            public void onMessage(String m) { if (m.contains("authplayersucceed")) in.countDown(); }
            public void onClose(int c, String r, boolean remote) { }
            public void onError(Exception e) { }
        };
        other.connectBlocking();
        // Fails if the second login is not accepted within 5 s.
        assertTrue(in.await(5, TimeUnit.SECONDS));
        // Gives the first session time to receive the server's reaction before the second socket
        // closes.
        settle(200);
        other.closeBlocking();
        assertEquals(shell.activity.getString(R.string.multiple_login_detected), ShadowToast.getTextOfLatestToast());
        // The first session must go to LoginActivity and finish its own activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(shell.activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shell.activity.isFinishing());
    }

    @Test
    public void aLostConnectionShowsTheReconnectPopupAndTheTableComesBack() throws Exception {
        GameFragment table = sit("demo", 1);
        Client client = table.mClient;
        // Closes the table's client to drop the connection.
        client.close();
        settle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the shell connects again after its delay and the table re-enters on authplayersucceed
        for (int i = 0; i < 30 && !client.isConnected(); i++) settle(500);
        for (int i = 0; i < 30 && ShadowDialog.getLatestDialog().isShowing(); i++) settle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        boolean atTable = false;
        // Ors over all fragments, so any resumed GameFragment makes the check pass.
        for (Fragment fragment : shell.activity.getSupportFragmentManager().getFragments())
            atTable |= fragment instanceof GameFragment && fragment.isResumed();
        assertTrue(atTable);
    }

    @Test
    public void theNoBetTimerRunsAtTheTableAndStopsWhenLeaving() throws Exception {
        GameFragment table = sit("demo", 1);
        // Sitting at a table sets the static timer, and leaving must set it back to null.
        assertNotNull(Configuration.onLongTimeNoBetTimer);
        table.mGame.mBus.post(new EventExitTable());
        settle(300);
        assertNull(Configuration.onLongTimeNoBetTimer);
    }

    @Test
    public void theNoBetLogoutLeavesNoReconnectPopupOverTheLogin() throws Exception {
        GameFragment table = sit("demo", 1);
        table.mGame.mBus.post(new EventLogout());    // what the no-bet timer posts after 10 minutes
        settle(300);
        shell.controller.pause().stop().destroy();    // the login screen takes the shell's place
        shell.controller = null;
        // Each dialog shown at any point in the test must be closed once the activity is
        // destroyed.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse(dialog.isShowing());
    }

    @Test
    public void aSwipeUpOverTheCardsMovesToTheNextTable() throws Exception {
        GameFragment table = sit("demo", 1);
        int next = gameplay.casinomobile.utils.CommonUtils.getNextTable(1, shell.player);
        // a finger drawn up from the cards under the video, through the screen
        View cards = table.mGame.findViewById(R.id.cards_panel_small);
        // The cards panel's centre in window coordinates, so the gesture starts over the cards
        // while it is sent to the decor view.
        int[] at = new int[2];
        cards.getLocationInWindow(at);
        float x = at[0] + cards.getWidth() / 2f, y = at[1] + cards.getHeight() / 2f;
        View screen = shell.activity.getWindow().getDecorView();
        long down = android.os.SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of 50 px upward, then the finger lifts 200 px above the start, all within 50
        // ms.
        for (int i = 1; i <= 4; i++)
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - 50 * i, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        // At most 20 settles of 300 ms for the player's table to match the next table computed
        // before the swipe.
        for (int i = 0; i < 20 && !Configuration.isSameTable(shell.player.currentGame.tableId, next); i++) settle(300);
        assertTrue(Configuration.isSameTable(shell.player.currentGame.tableId, next));
    }

    @Test
    public void aTooShortNicknameGetsTheServersRefusal() throws Exception {
        GameFragment table = sit("demo", 1);
        shell.player.customNickname = "";
        table.mGame.mBus.post(new EventEditProfile());
        settle(100);
        SettingProfileFragment profile = (SettingProfileFragment) dialog("SettingProfileFragment");
        ((EditText) profile.getView().findViewById(R.id.ed_nickname)).setText("ab");
        tap(profile.getView().findViewById(R.id.btn_confirm));
        // The expected toast is the profile error text formatted with the code -1; it is polled
        // for up to one second.
        String refused = shell.activity.getString(R.string.frame_profile_error, -1);
        for (int i = 0; i < 10 && !ShadowToast.showedToast(refused); i++) settle(100);
        assertTrue(ShadowToast.showedToast(refused));
    }
}
