package gameplay.casinomobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.settings.SettingsFragment;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.MSGameFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.utils.Configuration;
import stubs.gameserver.GameServer;
import stubs.http.WebServer;

/**
 * The ways in from the first screen, by a finger's touch on a phone of 360 by 740 dp, drawn with
 * native graphics: each control touched has a size, lies on the screen, shows its words whole,
 * and takes the touch (the screen it leads to comes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreensWalkTest {
    private WebServer web;
    private final GameServer game = new GameServer(0);
    private final List<ActivityController<?>> shown = new ArrayList<>();

    @Before
    public void start() throws Exception {
        web = new WebServer(0).start();
        game.start();
    }

    @After
    public void stop() {
        for (ActivityController<?> controller : shown)    // off the app-wide bus, which outlives the test
            controller.pause().stop().destroy();
        web.stop();
        game.stop();
    }

    @Test
    public void eachWayInFromTheStartIsReachedByTouch() throws Exception {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        PagedSplashActivity splash = show(PagedSplashActivity.class, null);
        StartupLoginTest.pointAtStandIns(web, game);
        Configuration.SELECTED_SERVER = null;    // a server an earlier test picked is gone
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        shadowOf(splash).getNextStartedActivity();    // the system's permission dialog
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[1]);

        LoginActivity login = show(LoginActivity.class, next(splash));
        touch(login.usernameInput);
        login.usernameInput.setText("demo");
        touch(login.passwordInput);
        login.passwordInput.setText("demo123");
        touch(login.loginButton);

        FrameActivity frame = show(FrameActivity.class, next(login));
        touch(until(() -> frame.findViewById(R.id.doNotShowCheckBox)));    // the help, not shown again
        touch(text(frame, "Btn Next"));
        touch(text(frame, "Btn Close"));
        touch(frame.findViewById(R.id.action_announcement));
        page(frame, AnnouncementFragment.class);
        frame.onBackPressed();
        page(frame, HomeFragment.class);
        View toolbar = frame.findViewById(R.id.toolbar);
        touch(until(() -> text(toolbar, "Open")));    // the menu's button, once back on a root page
        touch(until(() -> text(frame, "Settings")));
        page(frame, SettingsFragment.class);
        frame.onBackPressed();
        page(frame, HomeFragment.class);

        Object[][] tabs = {{"Sports", SportsFragment.class}, {"Games", MSGameFragment.class},
                {"Lottery", LotteryFragment.class}, {"Live Casino", LobbyFragment.class}};
        for (Object[] tab : tabs) {
            whole(frame.findViewById(R.id.bottomNavigationView));    // each tab's label, the chosen one's larger
            touch(until(() -> text(frame, (String) tab[0])));
            page(frame, (Class<?>) tab[1]);
        }

        touch(until(() -> text(frame, "B1 Baccarat")));
        Dialog selector = until(ShadowDialog::getLatestDialog);
        ListView limits = until(() -> (ListView) selector.findViewById(R.id.bet_type_limits));
        touch(until(() -> limits.getChildCount() > 1 ? limits.getChildAt(1) : null));
        page(frame, GameFragment.class);
        for (String control : new String[]{"Player", "Banker", "Confirm", "Undo", "Rebet", "Limit", "History", "Tables"})
            place(until(() -> text(frame, control)));
        frame.onBackPressed();
        page(frame, LobbyFragment.class);
        frame.onBackPressed();    // the page before, under the bar with Live Casino still chosen
        page(frame, LotteryFragment.class);
        whole(until(() -> text(frame, "Live Casino")));
    }

    private <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        return controller.get();
    }

    private static Intent next(Activity activity) throws InterruptedException {
        return until(() -> shadowOf(activity).getNextStartedActivity());
    }

    private static void page(FrameActivity frame, Class<?> type) throws InterruptedException {
        until(() -> type.isInstance(frame.getSupportFragmentManager().findFragmentById(R.id.content)) ? frame : null);
    }

    /** Runs the main looper with the clock until the value comes. */
    private static <T> T until(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            T found = value.get();
            if (found != null && (!(found instanceof View) || ((View) found).isShown())) return found;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError("never came");
    }

    /** The view showing the text or description, in the top window (a dialog on show, else the activity). */
    private static View text(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : text(activity.getWindow().getDecorView(), text);
    }

    private static View text(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        boolean match = view instanceof TextView && text.equals(((TextView) view).getText().toString())
                || view.getContentDescription() != null && text.equals(view.getContentDescription().toString())
                || view.getId() == View.NO_ID && text.equals(String.valueOf(view.getTag()));    // a bet spot
        return match ? view : null;
    }

    /** The view has a size, its middle lies on its window, and its words show whole. */
    private static float[] place(View view) {
        assertNotNull(view);
        String name = view.toString();
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        assertTrue(name + " is off the screen", x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        whole(view);
        return new float[]{x, y};
    }

    /** The words of the view, or of each text shown inside it, show whole. */
    private static void whole(View view) {
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) whole(((ViewGroup) view).getChildAt(i));
        if (!(view instanceof TextView) || !view.isShown()) return;
        Layout layout = ((TextView) view).getLayout();
        CharSequence text = ((TextView) view).getText();
        assertTrue(text + " is cut", layout == null || layout.getLineEnd(layout.getLineCount() - 1) == text.length()
                && layout.getEllipsisCount(layout.getLineCount() - 1) == 0
                && layout.getHeight() <= view.getHeight() - view.getPaddingTop() - view.getPaddingBottom());
    }

    /** A finger's tap on the middle of the view, through its window; the test then waits for what it leads to. */
    private static void touch(View view) throws InterruptedException {
        float[] at = place(view);
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 25; frame++) {    // drawn as a device draws it, so that slides (the drawer's) run on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(screen);
        }
    }
}
