/*
 * Builds the setting each shell test runs in. It starts a WebServer and a GameServer on free ports
 * and rewrites the packaged configuration so its two local addresses point at them. It then fills
 * the injected player as a signed-in account and writes the preferences and translations the
 * screens read. open() then launches FrameActivity on a route and settles the looper, current()
 * reads the router's fragment, and stop() tears down the activity and both servers. The
 * constructor has to finish before open(), because Configuration and the player must be set before
 * the activity starts.
 */
package gameplay.casinomobile.navigation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Properties;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.core.CasinoModule;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.utils.ActivityUtils;
import gameplay.casinomobile.utils.Configuration;
import stubs.Users;
import stubs.gameserver.GameServer;
import stubs.http.WebServer;

/**
 * For the shell's tests: the HTTP stand-in on a free port, the configuration pointing at it, a
 * player signed in as the login screen leaves them, and FrameActivity started on a route.
 */
public class Shell {
    public final WebServer web;
    public final GameServer game;
    public final User player;
    public ActivityController<FrameActivity> controller;
    public FrameActivity activity;

    public Shell(String username) throws Exception {
        // Port 0 lets the system pick a free port, so the real one is read back through web.port()
        // when the config is rewritten.
        web = new WebServer(0).start();
        game = new GameServer(0);
        game.start();
        // The asset holds Base64 text: it is decoded to bytes and read as UTF-8, so the addresses
        // can be replaced as plain text before Properties parses them.
        String text = new String(Base64.decode(RuntimeEnvironment.getApplication().getAssets()
                .open("config.properties").readAllBytes(), Base64.DEFAULT), "UTF-8");
        Properties properties = new Properties();
        // Each fixed local address is swapped for the port of the matching server. An address
        // written any other way in the config is left as it is.
        properties.load(new ByteArrayInputStream(text.replace("127.0.0.1:18081", "127.0.0.1:" + web.port())
                .replace("127.0.0.1:18080", "127.0.0.1:" + game.getPort()).getBytes("UTF-8")));
        Configuration.configure(properties);

        Users.User account = Users.find(username);
        // the app-wide player, as the login screen fills it
        FrameActivity probe = Robolectric.buildActivity(FrameActivity.class).get();
        ((CasinoApplication) RuntimeEnvironment.getApplication()).getObjectGraph().plus(new CasinoModule(probe)).inject(probe);
        // The activity is only built, never set up; its injection is used just to reach the player
        // object the app holds.
        player = probe.mPlayer;
        player.username = account.name;
        player.token = account.token();
        player.currency = account.currency;
        player.customNickname = account.nickname;
        player.loggedIn = true;
        // The token is also saved under PREF_KEY_TOKEN_ID. ShellJobsTest overwrites this key after
        // construction to simulate an expired session.
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "PREF_KEY_TOKEN_ID", player.token);
        SharedPrefs.save(RuntimeEnvironment.getApplication(), SharedPrefs.KEY_HELP, true); // the help overlay seen once
        // Tests look up product buttons by the text "Play Now", which is this map's value for the
        // PlayNow key.
        HashMap<String, String> translations = new HashMap<>();
        translations.put("PlayNow", "Play Now");
        translations.put("TryNow", "Try Now");
        ActivityUtils.writeObjectInInternalStorage(RuntimeEnvironment.getApplication(), "translations", translations);
    }

    public Shell open(String route, Bundle extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class).putExtra("ROUTE_URI", route);
        // Extras go in after ROUTE_URI, so a bundle that holds its own ROUTE_URI replaces the
        // route.
        if (extras != null) intent.putExtras(extras);
        // setup() takes the activity through create, start and resume, so its views exist before
        // settle() runs.
        controller = Robolectric.buildActivity(FrameActivity.class, intent).setup();
        activity = controller.get();
        settle();
        return this;
    }

    /** Lets replies from the stand-in land on the main looper. */
    public void settle() throws InterruptedException {
        // Six rounds of idle-then-sleep give background threads about 360 ms to post replies. The
        // final idle runs whatever was posted during the last sleep.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(60);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Fragment current() {
        return activity.getRouterInstance().getCurrentFragment();
    }

    public void stop() {
        // controller is still null if open() never ran; in that case only the two servers are
        // stopped.
        if (controller != null) controller.pause().stop().destroy();
        web.stop();
        game.stop();
    }
}
