package gameplay.casinomobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment;
import gameplay.casinomobile.data.config.SlotsConfiguration;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.events.EventSaveAccounts;
import gameplay.casinomobile.login.RegistrationActivity;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.Configuration;
import stubs.Users;
import stubs.gameserver.GameServer;
import stubs.http.WebServer;

/** Start-up and login from the launcher on, against the stand-ins on free ports. */
@RunWith(RobolectricTestRunner.class)
public class StartupLoginTest {
    private WebServer web;
    private GameServer game;
    private String root;
    /**
     * A URL on a port that was bound and then released, so nothing listens there; tests place it
     * first in a list to force failover to the next entry.
     */
    private String dead;
    /**
     * Robolectric's application, used for the connectivity broadcast, permission grants and string
     * resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServers() throws Exception {
        // Port 0 lets the OS pick a free port; the real one is read back through port() and
        // getPort().
        web = new WebServer(0).start();
        game = new GameServer(0);
        game.start();
        root = "http://127.0.0.1:" + web.port();
        // Try-with-resources closes the socket at once, leaving its port free but unserved.
        try (ServerSocket closed = new ServerSocket(0)) {
            dead = "http://127.0.0.1:" + closed.getLocalPort();
        }
        // Static configuration lives for the whole JVM, so these values are reset to keep an
        // earlier test's settings from leaking in.
        Configuration.OPERATOR = "W88";
        Configuration.errorMessage = null;
        Configuration.isAppUpdating = false;
        Configuration.SPLASH_IMAGE_URLS = "";
    }

    @After
    public void stopServers() {
        // shown is null in tests that never opened the login screen.
        if (shown != null)    // off the app-wide bus, which outlives the test
            shown.pause().stop().destroy();
        web.stop();
        game.stop();
    }

    /** What config.properties sets, with the stand-ins' ports of this run. */
    static void pointAtStandIns(WebServer web, GameServer game) {
        // Static so other tests can reuse it. Each list holds one entry, so a test that needs
        // failover replaces the list itself.
        String root = "http://127.0.0.1:" + web.port();
        Configuration.SERVER = "ws://127.0.0.1:" + game.getPort() + "/";
        Configuration.TOKEN_SERVICE = root + "/token";
        Configuration.TOKEN_SERVICE_LIST = new String[]{root + "/token"};
        Configuration.MEMBERSITE_DOMAIN = root;
        Configuration.RESOURCES_ROOT_LIST = new String[]{root + "/static/"};
        Configuration.DOWNLOAD_ROOT_LIST = new String[]{root + "/download/"};
        Configuration.IP_LOOKUP_URL = root + "/ip";
        Configuration.ERROR_LOG_URL = root + "/logerr";
        // The app fills the two placeholders; the live-chat test expects operator=W88 and
        // cf2=null.
        Configuration.LIVE_CHAT_URL = root + "/livechat?operator={OPERATOR}&cf2={CF2}";
        Configuration.LEICESTER_URL = root + "/leicester";
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 20 ms, about 6 s; a timeout returns silently, so the caller's next
        // assertion reports the failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // The sleep gives background threads real time to answer, and idleFor advances the
            // looper clock so posted and delayed tasks on the main thread run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array cell keeps the intent the lambda pulled, since getNextStartedActivity removes
        // it from the queue; null is returned on timeout.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Launches the splash; config.properties is loaded on resume; the permission answer starts the checks. */
    private PagedSplashActivity launch(boolean network, Runnable beforeChecks) {
        // A sticky connectivity broadcast is what the app reads as having a network; leaving it
        // out drives the no-network path.
        if (network)
            app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        PagedSplashActivity splash = Robolectric.buildActivity(PagedSplashActivity.class).setup().get();
        // This must come after setup, because resume loads config.properties over these fields,
        // and before the permission answer, because that answer starts the checks.
        pointAtStandIns(web, game);
        beforeChecks.run();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The permission request's own intent is discarded so that nextStarted sees only the app's
        // next screen.
        shadowOf(splash).getNextStartedActivity();    // the system's permission dialog
        // new int[1] is a single 0, which is PackageManager.PERMISSION_GRANTED, answering as
        // granted.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[1]);
        return splash;
    }

    private AlertDialog dialogShowing(String text) throws InterruptedException {
        // On timeout the latest dialog is still returned, which may be null or show another
        // message, so the caller's click fails there.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && text.equals(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog;
    }

    // Splash, config, domain failover, hot-fix; on to the login screen

    @Test
    public void splashLoadsConfigFallsOverToTheNextDownloadRootAndAppliesTheHotFix() throws Exception {
        // Entries carry a lang or operator key; the app is expected to pick the entry matching its
        // language string or its OPERATOR, as checked at the end of this test.
        web.hotfix.put("RULES_URL", new JsonParser().parse(
                "[{\"data\":\"/rules-en\",\"lang\":\"en-us\"},{\"data\":\"/rules-th\",\"lang\":\"th-th\"}]").getAsJsonArray());
        web.hotfix.put("DEPOSIT_CHECK_URL", new JsonParser().parse(
                "[{\"data\":\"/w88\",\"operator\":\"W88\"},{\"data\":\"/other\",\"operator\":\"OTHER\"}]").getAsJsonArray());
        web.hotfix.put("id_good_road_game_showing", new JsonParser().parse("[{\"data\":7}]").getAsJsonArray());
        PagedSplashActivity splash = launch(true, () -> {
            assertEquals("W88", Configuration.OPERATOR);    // config.properties was read
            // The dead root comes first, so the version check has to move on to the second; the
            // STATIC_DOWNLOAD_ROOT assertion checks where it settled.
            Configuration.DOWNLOAD_ROOT_LIST = new String[]{dead + "/download/", root + "/download/"};
        });

        assertEquals(View.VISIBLE, splash.findViewById(R.id.groupDefault).getVisibility());
        assertEquals("1.0", ((TextView) splash.findViewById(R.id.version_name)).getText().toString());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(root + "/download/", Configuration.STATIC_DOWNLOAD_ROOT);
        assertEquals(root + "/static/", Configuration.STATIC_RESOURCES_ROOT);
        // The expected rules URL follows whichever language string the app resources resolve to.
        assertEquals(language().equals("th-th") ? "/rules-th" : "/rules-en", Configuration.RULES_URL);
        assertEquals("/w88", Configuration.DEPOSIT_CHECK_URL);
        assertEquals(-1, Configuration.id_good_road_game_showing);   // set to 7, then reset by onLogin
    }

    private String language() {
        return app.getString(R.string.language);
    }

    @Test
    public void hotFixSplashImagesShowAsPagesOnTheNextLaunch() throws Exception {
        web.hotfix.put("SPLASH_IMAGE_URLS", new JsonParser().parse(
                "[{\"data\":\"" + root + "/splash/{SIZE}-{LANG}-{ORIENTATION}.png\"}]").getAsJsonArray());
        PagedSplashActivity first = launch(true, () -> { });
        assertEquals(View.VISIBLE, first.findViewById(R.id.groupDefault).getVisibility());
        // The second launch can only show pages once the first has stored the splash URLs in
        // shared preferences.
        idleUntil(() -> SharedPrefs.has(app, "splashUrls"));

        // The second launch skips the permission flow; only its layout is checked.
        PagedSplashActivity second = Robolectric.buildActivity(PagedSplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, second.findViewById(R.id.viewpager).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.groupDefault).getVisibility());
    }

    // Upgrade in the app (download with progress, install intent) or through the browser

    @Test
    public void aHigherVersionOffersTheUpgradeWhichDownloadsAndInstallsTheApk() throws Exception {
        web.version = 2;
        web.versionName = "2.0";
        PagedSplashActivity splash = launch(true, () -> { });
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent install = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Passes if no progress dialog remains or if the one left reached 100.
        assertEquals(100, Configuration.progressDialog == null ? 100 : Configuration.progressDialog.getProgress());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void reinstallOpensTheDownloadPageInTheBrowser() throws Exception {
        web.version = 2;
        PagedSplashActivity splash = launch(true, () -> { });
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button opens the download page in the browser, with the operator as a query
        // parameter.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        Intent browser = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(root + "/download/download.html?operator=W88", browser.getDataString());
    }

    // Error dialogs and their way on

    @Test
    public void versionCheckFailedLetsThePlayerGoOnToLogin() throws Exception {
        // Only the static root is dead, so the version check fails; the dialog's button still
        // leads on to login.
        PagedSplashActivity splash = launch(true, () -> Configuration.RESOURCES_ROOT_LIST = new String[]{dead + "/static/"});
        dialogShowing(app.getString(R.string.version_check_failed)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void noNetworkClosesTheApp() throws Exception {
        // No connectivity broadcast is sent, so the no-network dialog appears, and its button
        // finishes the splash.
        PagedSplashActivity splash = launch(false, () -> { });
        dialogShowing(app.getString(R.string.no_network)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(splash::isFinishing);
        assertTrue(splash.isFinishing());
    }

    // The slots configuration, from the static root the version check settles on

    @Test
    public void aColdStartLoadsTheSlotsConfiguration() throws Exception {
        Path files = Files.createTempDirectory("files");
        Files.write(files.resolve("slots_config.json"), ("{\"versionCode\":1,\"slotsConfig\":"
                + "[{\"id\":\"p\",\"userAgent\":\"SlotsAgent\",\"affectedGameIds\":[\"g\"]}]}").getBytes());
        web.files = files.toString();
        launch(true, () -> { });
        // Polls until the configuration, fetched in the background, gives the custom agent for p
        // and g.
        idleUntil(() -> "SlotsAgent".equals(SlotsConfiguration.getCustomUserAgent("Mozilla", "p", "g")));
        assertEquals("SlotsAgent", SlotsConfiguration.getCustomUserAgent("Mozilla", "p", "g"));
    }

    // Login

    private ActivityController<LoginActivity> shown;

    /** The login screen; a restart closes the one before. */
    private LoginActivity loginScreen() {
        // Destroys the previous login screen first so only one is on the bus at a time.
        if (shown != null)
            shown.pause().stop().destroy();
        pointAtStandIns(web, game);
        Configuration.onLogin();    // as the splash does before it hands on
        return (shown = Robolectric.buildActivity(LoginActivity.class).setup()).get();
    }

    private void logIn(LoginActivity login, String name, String password) {
        login.usernameInput.setText(name);
        login.passwordInput.setText(password);
        login.onLoginButtonClick(login.loginButton);
    }

    @Test
    public void w88LoginFallsOverToTheNextTokenServiceAndLoadsTheAccount() throws Exception {
        LoginActivity login = loginScreen();
        Configuration.SERVER = "";    // the REST-only path
        // The primary token service is dead and the list starts with the maintenance path, so
        // success requires the app to reach /token.
        Configuration.TOKEN_SERVICE = dead + "/token";
        Configuration.TOKEN_SERVICE_LIST = new String[]{root + "/maintenance", root + "/token"};
        logIn(login, "alice", "alice123");

        Intent shell = nextStarted(login);
        assertEquals(FrameActivity.class.getName(), shell.getComponent().getClassName());
        // A W88 login routes the shell to "/"; the other-operator test expects "/lobbyex".
        assertEquals("/", shell.getStringExtra("ROUTE_URI"));
        assertEquals("CNY", login.getMPlayer().currency);
        assertEquals(0, Users.find("alice").balance().compareTo(login.getMPlayer().balance));
        assertEquals(Users.find("alice").token(), login.getMPlayer().token);
    }

    @Test
    public void operatorLoginAuthenticatesOnTheSocketAndOpensTheMultiProductLobby() throws Exception {
        Configuration.OPERATOR = "OTHER";
        LoginActivity login = loginScreen();
        // Pointing the token service at the maintenance path leaves the socket as the route to log
        // in.
        Configuration.TOKEN_SERVICE = root + "/maintenance";
        logIn(login, "alice", "alice123");    // the operator opens slots and lottery to alice

        Intent shell = nextStarted(login);
        assertEquals(FrameActivity.class.getName(), shell.getComponent().getClassName());
        assertTrue(login.getMPlayer().loggedIn);
        assertEquals("alice", login.getMPlayer().username);
        assertEquals("/lobbyex", shell.getStringExtra("ROUTE_URI"));

        ActivityController<FrameActivity> shellShown = Robolectric.buildActivity(FrameActivity.class, shell).setup();
        FrameActivity frame = shellShown.get();
        Intent[] next = new Intent[1];
        // Up to 25 rounds, about half a second, confirming that the shell starts no other activity
        // such as a return to login.
        for (int i = 0; i < 25 && next[0] == null; i++) {    // the shell keeps the player (no member-site session to lose)
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next[0] = shadowOf(frame).getNextStartedActivity();
        }
        assertNull(next[0]);
        Fragment lobby = frame.getRouterInstance().getCurrentFragment();
        assertTrue(lobby instanceof MultiProductLobbyFragment);
        assertEquals(3 + 1, ((RecyclerView) lobby.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        shellShown.pause().stop().destroy();    // off the app-wide bus, which outlives the test
    }

    @Test
    public void rememberMeKeepsNameAndPasswordAcrossRestarts() throws Exception {
        LoginActivity login = loginScreen();
        // With the box checked, the name and password are expected back on the next login screen.
        login.saveCheckBox.setChecked(true);
        logIn(login, "bob", "bob123");
        Intent shell = nextStarted(login);
        // at a table the player moves the panel to the left, and the shell keeps that side
        ActivityController<FrameActivity> frame = Robolectric.buildActivity(FrameActivity.class, shell).create();
        // The side is set on the shared player before onSaveAccounts, so the saved accounts record
        // switchToLeft.
        login.getMPlayer().switchToLeft = true;
        frame.get().onSaveAccounts(new EventSaveAccounts());
        frame.destroy();

        LoginActivity again = loginScreen();
        assertEquals("bob", again.usernameInput.getText().toString());
        assertEquals("bob123", again.passwordInput.getText().toString());
        assertTrue(again.saveCheckBox.isChecked());
        logIn(again, "bob", "bob123");    // a second login keeps the side too
        nextStarted(again);
        // Clearing the in-memory player stands for a cold start; the next login screen must
        // restore true from saved accounts.
        again.getMPlayer().switchToLeft = false;    // a cold start: a new player
        again = loginScreen();
        assertTrue(again.getMPlayer().switchToLeft);

        // Unchecking and logging in again clears the saved name, so a fresh screen shows an empty
        // field.
        again.saveCheckBox.setChecked(false);
        logIn(again, "bob", "bob123");
        nextStarted(again);
        assertEquals("", loginScreen().usernameInput.getText().toString());
    }

    @Test
    public void harmlessMistakesShowAToastAndWrongPasswordsAreLogged() throws Exception {
        LoginActivity login = loginScreen();
        // A name of only whitespace counts as missing, and the password is not checked at that
        // point.
        logIn(login, " ", "x");
        assertEquals(app.getString(R.string.login_username_required), ShadowToast.getTextOfLatestToast());
        logIn(login, "demo", "");
        assertEquals(app.getString(R.string.login_password_required), ShadowToast.getTextOfLatestToast());

        logIn(login, "demo", "wrong");
        idleUntil(() -> !web.errorLog.isEmpty());
        assertEquals(app.getString(R.string.login_failed_invalid_password), ShadowToast.getTextOfLatestToast());
        assertEquals("mobile demo: Invalid Password", web.errorLog.get(0));
        // After a failed login the button is enabled again for another try.
        assertTrue(login.loginButton.isEnabled());

        logIn(login, "eve", "eve123");
        idleUntil(() -> web.errorLog.size() > 1);
        assertEquals(app.getString(R.string.login_failed_blocked_user), ShadowToast.getTextOfLatestToast());

        // a refusal with a code and words the app does not know is an error too, not a login without a token
        HttpServer odd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with a message and a code, a refusal the app has no specific
        // handling for.
        odd.createContext("/", ex -> {
            byte[] answer = "{\"message\":\"Try again later\",\"code\":99}".getBytes();
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        odd.start();
        Configuration.TOKEN_SERVICE = "http://127.0.0.1:" + odd.getAddress().getPort() + "/token";
        logIn(login, "alice", "alice123");
        idleUntil(() -> web.errorLog.size() > 2);
        // stop(0) closes the server without waiting for open exchanges.
        odd.stop(0);
        assertEquals("mobile alice: Try again later", web.errorLog.get(2));
        assertEquals("Login Error!", ShadowToast.getTextOfLatestToast());
        // No shell starts, since the refusal carried no token.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // Registration, forgot password, live chat, sponsor pages

    @Test
    public void signUpPageCallbackLogsTheNewPlayerIn() throws Exception {
        LoginActivity login = loginScreen();
        // line1 is the sign-up link; its intent is read straight from the queue without idling.
        login.line1.performClick();
        Intent signUp = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), signUp.getComponent().getClassName());

        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class, signUp).setup().get();
        android.webkit.WebView page = registration.findViewById(R.id.webview);
        assertEquals(root + "/" + language() + "/register", shadowOf(page).getLastLoadedUrl());
        // The registration page exposes an object named Native to JavaScript; reflection calls its
        // callback as the page would after sign-up.
        Object bridge = shadowOf(page).getJavascriptInterface("Native");
        java.lang.reflect.Method onRegisterSuccessful = bridge.getClass().getMethod("onRegisterSuccessful", String.class);
        onRegisterSuccessful.setAccessible(true);
        String token = Users.find("demo").token();
        // The payload reuses demo's token, so the app can finish logging in with an existing
        // account.
        onRegisterSuccessful.invoke(bridge, "{\"Token\":\"" + token + "\",\"MemberCode\":\"demo\",\"Balance\":{\"Balance\":\"0\"}}");

        assertEquals(FrameActivity.class.getName(), nextStarted(registration).getComponent().getClassName());
        assertTrue(registration.getMPlayer().loggedIn);
    }

    @Test
    public void forgotPasswordLiveChatAndSponsorLinksOpenTheirPages() {
        LoginActivity login = loginScreen();
        login.onForgotPasswordClick(login.forgotPasswordText);
        assertEquals(root + "/" + language() + "/forgot-password",
                shadowOf(login).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));

        Spanned contact = (Spanned) login.line2.getText();
        // The first clickable span in line2 is the live-chat link, opened as a VIEW intent.
        contact.getSpans(0, contact.length(), ClickableSpan.class)[0].onClick(login.line2);
        Intent chat = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(root + "/livechat?operator=W88&cf2=null", chat.getDataString());

        login.findViewById(R.id.iv_leicester_logo).performClick();
        Intent sponsor = shadowOf(login).getNextStartedActivity();
        assertEquals(root + "/leicester", sponsor.getStringExtra(WebActivity.EXTRA_URL));
        // The sponsor intent is launched for real to check that WebActivity loads the URL it
        // carries.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, sponsor).setup().get();
        assertNotNull(page.findViewById(R.id.webview));
        assertEquals(root + "/leicester", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
