/*
 * Runs LoginActivity against a GameServer on a free port, with Configuration's SERVER and
 * MEMBERSITE_DOMAIN pointed at it before each test. The first test sets the player's token,
 * connects the app's socket client and polls the looper until the activity starts its next screen.
 * It then checks the player fields filled from the auth reply. The second test connects with a
 * refused token, reconnects with a valid one, and then feeds the old socket's close and failure
 * into the client. It expects the newer connection and the logged-in state to survive.
 */
package gameplay.casinomobile.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.WebSocket;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;
import stubs.Users;
import stubs.gameserver.GameServer;

/** The login screen logs in over the app's own socket client and moves on to the shell. */
@RunWith(RobolectricTestRunner.class)
public class SocketLoginTest {
    private GameServer server;

    @Before
    public void startServer() {
        // Port 0 gives a free port, which is then read back through getPort() for both addresses.
        server = new GameServer(0);
        server.start();
        // the splash would have loaded these from config.properties; every host is this machine
        Configuration.SERVER = "ws://127.0.0.1:" + server.getPort() + "/";
        Configuration.MEMBERSITE_DOMAIN = "http://127.0.0.1:" + server.getPort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void authLeadsToPlayerBalanceAndTheShell() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Users.User demo = Users.find("demo");
        // The token has to be set before connect(), because the auth sent when the socket opens
        // takes it from the player.
        activity.getMPlayer().token = demo.token();

        // what connect() does once the token is in: the login screen answers onOpen with auth
        activity.getMClient().connect(Configuration.SERVER);

        Intent next = null;
        // Polls up to 250 times at 20 ms, about five seconds in all, and stops once the activity
        // has asked to start another screen.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }

        assertTrue(activity.getMPlayer().loggedIn);
        assertEquals("demo", activity.getMPlayer().username);
        assertEquals("USD", activity.getMPlayer().currency);
        // The balance is compared with compareTo, so only its value has to match the account's.
        assertEquals(0, demo.balance().compareTo(activity.getMPlayer().balance));
        assertEquals("/", next.getStringExtra("ROUTE_URI"));
    }

    /**
     * Returns once the condition holds or after about five seconds; a timeout does not fail by
     * itself, so the caller's assertions decide the outcome.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aRefusedTokensSocketClosingLateLeavesTheNewOne() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebSocketClient client = (WebSocketClient) activity.getMClient();
        activity.getMPlayer().token = "refused";
        client.connect(Configuration.SERVER);
        until(() -> activity.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The private webSocket field is read while it still holds the refused socket, before the
        // second connect() replaces it.
        Field current = WebSocketClient.class.getDeclaredField("webSocket");
        current.setAccessible(true);
        WebSocket refused = (WebSocket) current.get(client);

        activity.getMPlayer().token = Users.find("demo").token();
        client.connect(Configuration.SERVER);
        until(client::isConnected);
        // Both callbacks carry the old socket while a new one is connected, and afterwards the
        // client is still expected to report itself connected.
        client.onClosed(refused, 1000, null);    // the first socket's close, as OkHttp reports it once the new one is open
        client.onFailure(refused, new IOException("late"), null);    // or its late failure
        // peekNextStartedActivity leaves the intent in place, unlike getNextStartedActivity.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(activity.getMPlayer().loggedIn);
        assertTrue(client.isConnected());
    }
}
