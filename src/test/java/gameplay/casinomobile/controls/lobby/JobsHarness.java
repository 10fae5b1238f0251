package gameplay.casinomobile.controls.lobby;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.squareup.otto.Bus;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.Configuration;
import stubs.Users;
import stubs.gameserver.GameServer;

/**
 * The app as a player reaches the lobby: the stand-in game server on a free loopback port with
 * short rounds, the splash's configuration, a socket login on the login screen, then the shell
 * (FrameActivity) opened on the route the login hands it, here the live-casino lobby.
 */
public class JobsHarness {
    public final GameServer server = new GameServer(0);
    public FrameActivity frame;
    private org.robolectric.android.controller.ActivityController<FrameActivity> shell;
    public User player;
    public Bus bus;
    public Client client;

    public JobsHarness() throws Exception {
        Properties properties = new Properties();
        properties.load(new java.io.ByteArrayInputStream(Base64.decode(
                RuntimeEnvironment.getApplication().getAssets().open("config.properties").readAllBytes(), Base64.DEFAULT)));
        Configuration.configure(properties);
        server.betSeconds = 8;
        server.tickMillis = 120;
        server.dealMillis = 5;
        server.resultMillis = 100;
        server.actionMillis = 300;
        server.showMillis = 0; // results as soon as the cards are dealt
        server.start();
        Configuration.SERVER = "ws://127.0.0.1:" + server.getPort() + "/";
        Configuration.SELECTED_SERVER = null; // a server an earlier test picked is gone
    }

    /** Logs the user in and opens the shell on the lobby route (as the home page's live-casino entry does). */
    public JobsHarness login(String name, android.os.Bundle lobbyArgs) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the splash does this before any screen plays a sound
        SoundManager.initialize(login.getApplicationContext(), login.getMBus());
        login.getMPlayer().token = Users.find(name).token();
        login.getMClient().connect(Configuration.SERVER);
        final Intent[] next = {null};
        until(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        next[0].putExtra("ROUTE_URI", "/livecasino");
        if (lobbyArgs != null) next[0].putExtras(lobbyArgs);
        shell = Robolectric.buildActivity(FrameActivity.class, next[0]).setup();
        frame = shell.get();
        player = (User) field(frame, "mPlayer");
        bus = (Bus) field(frame, "bus");
        client = (Client) field(frame, "client");
        closeHelps();
        until(() -> lobbyArgs != null ? current() instanceof gameplay.casinomobile.controls.GameFragment
                : current() instanceof LobbyFragment && ((LobbyCoverflow) current().getView()).adapter != null);
        return this;
    }

    /**
     * Taps the table's card (EventTableSelected, as the card posts) and, when the limit selector
     * opens, the first limit row of that table (else of the first table listed). Returns the table entered.
     */
    public int enter(int table) throws Exception {
        for (int tries = 0; ; tries++) {
            bus.post(new gameplay.casinomobile.events.EventTableSelected(table));
            try {
                until(() -> current() instanceof gameplay.casinomobile.controls.GameFragment || tagged("lobby_limit_selector") != null);
                break;
            } catch (AssertionError e) {
                if (tries == 1) throw e; // nothing came of the tap: a person taps once more
            }
        }
        if (tagged("lobby_limit_selector") != null) {
            android.widget.ListView rows = ((LobbyLimitSelector) tagged("lobby_limit_selector")).betTypeLimits;
            int pick = -1;
            for (int i = rows.getCount() - 1; i >= 0; i--) {
                gameplay.casinomobile.domains.messages.LobbyTableLimit row = (gameplay.casinomobile.domains.messages.LobbyTableLimit) rows.getItemAtPosition(i);
                if (row.code > 0 && (pick < 0 || row.table == table)) pick = i;
            }
            table = ((gameplay.casinomobile.domains.messages.LobbyTableLimit) rows.getItemAtPosition(pick)).table;
            shadowOf(rows).performItemClick(pick);
        }
        until(() -> current() instanceof gameplay.casinomobile.controls.GameFragment);
        return table;
    }

    /** Enters the table (see {@link #enter}) and waits for betting to open; returns its game view. */
    public gameplay.casinomobile.controls.Game sit(int table) throws Exception {
        enter(table);
        until(() -> current() instanceof gameplay.casinomobile.controls.GameFragment && game() != null
                && info() != null && info().status == gameplay.casinomobile.domains.GameInfo.START_BET);
        return game();
    }

    private gameplay.casinomobile.controls.Game game() {
        return ((gameplay.casinomobile.controls.GameFragment) current()).mGame;
    }

    private gameplay.casinomobile.domains.GameInfo info() {
        try {
            return (gameplay.casinomobile.domains.GameInfo) gameField(game(), "gameInfo");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field of Game itself (a game view may declare one of the same name). */
    private static Object gameField(gameplay.casinomobile.controls.Game game, String name) throws Exception {
        Field f = gameplay.casinomobile.controls.Game.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(game);
    }

    /** The game's bet spots by bet type. */
    @SuppressWarnings("unchecked")
    public static java.util.Map<String, gameplay.casinomobile.controls.betarea.ChipsPileSimple> spots(gameplay.casinomobile.controls.Game game) throws Exception {
        return (java.util.Map<String, gameplay.casinomobile.controls.betarea.ChipsPileSimple>) field(gameField(game, "mActionsManager"), "mPilesSimple");
    }

    /**
     * The first start's help overlay, as a person goes through it: page 1 slides the menu and opens
     * the drawer, "next", "do not show again", close; then back closes the drawer.
     */
    private void closeHelps() throws Exception {
        android.view.View helps = frame.findViewById(R.id.btnNext);
        if (helps == null) return;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        helps.performClick();
        ((android.widget.CheckBox) frame.findViewById(R.id.doNotShowCheckBox)).setChecked(true);
        frame.findViewById(R.id.btnClose).performClick();
        until(() -> tagged("HelpsFragment") == null);
        com.mikepenz.materialdrawer.Drawer drawer = (com.mikepenz.materialdrawer.Drawer) field(frame, "drawer");
        if (drawer.isDrawerOpen()) frame.onBackPressed();
        until(() -> !drawer.isDrawerOpen());
    }

    /** The player leaves the app (its views let go of the app-wide RxBus), then the server stops. */
    public void stop() {
        if (shell != null) shell.pause().stop().destroy();
        server.stop();
    }

    public Fragment current() {
        return frame.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    public Fragment tagged(String tag) {
        return frame.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The rows of the bet history page on show (null until its list page is built). */
    public android.widget.ListView historyRows() {
        try {
            Object page = field(tagged("History"), "mListPage");
            return page == null ? null : (android.widget.ListView) field(page, "historiesList");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (socket replies land on it). */
    public void until(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; on show: " + (frame == null ? null : current()));
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    /** A finger's tap on the game's bet spot of that bet type. */
    public static void tapSpot(gameplay.casinomobile.controls.Game game, String type) throws Exception {
        tap((View) field(spots(game).get(type), "bet"));
    }

    /** A click as a person's: ButterKnife's listeners drop a click that comes in the same frame as another one. */
    public static void click(View view) throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
    }

    /** A finger's tap: down and up on the view. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    public static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
