/*
 * Checks that each listed screen can be shown in a fresh MainActivity, and that the login activity
 * binds its views. Before each test the asset config.properties is Base64-decoded, its port is
 * repointed to one where no server answers, and the result is passed to Configuration.configure,
 * so each screen's REST calls fail and the screen must cope. Each screen is then created, injected
 * if it is a BaseFragment, and attached. The main looper is idled twice around a short real-time
 * wait. Failures are gathered across all screens and reported in one message.
 */
package gameplay.casinomobile.navigation;

import static org.junit.Assert.fail;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Base64;

import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.MainActivity;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.RulesFragment;
import gameplay.casinomobile.controls.WebFragment;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SportLobbyFragment;
import gameplay.casinomobile.controls.profile.SettingProfileFragment;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.settings.SettingsFragment;
import gameplay.casinomobile.settings.SoundSettingFragment;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.GpiLotteryFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.MSGameFragment;
import gameplay.casinomobile.ui.fragment.P2PFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.ui.fragment.SuperbullFragment;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

/**
 * Each screen the router and the shell show inflates its layout and binds its views.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingTest {

    /**
     * Each class is built with newInstance(), so each needs a public no-argument constructor.
     */
    private static final Class<?>[] SCREENS = {
            HomeFragment.class, LobbyFragment.class, MultiProductLobbyFragment.class, WebViewFragment.class,
            SportsFragment.class, MSGameFragment.class, LotteryFragment.class, P2PFragment.class,
            AnnouncementFragment.class, SuperbullFragment.class, GpiLotteryFragment.class,
            W88LobbyFragment.class, W88CasinoLobbyFragment.class, W88SlotLobbyFragment.class, W88SportLobbyFragment.class,
            SettingsFragment.class, SoundSettingFragment.class, SettingProfileFragment.class,
            HelpsFragment.class, WebFragment.class, RulesFragment.class,
    };

    @Before
    public void loadConfiguration() throws Exception {
        // As the splash screen does: the REST services take their addresses from it.
        Properties properties = new Properties();
        // The asset is stored Base64-encoded, so it is decoded before Properties parses it.
        properties.load(new java.io.ByteArrayInputStream(Base64.decode(
                RuntimeEnvironment.getApplication().getAssets().open("config.properties").readAllBytes(), Base64.DEFAULT)));
        // No server answers on this port: each screen must bind whatever its calls get back.
        properties.replaceAll((key, value) -> value.toString().replace(":18081", ":9"));
        // Must run before any screen starts, because the services take their addresses from this
        // configuration.
        Configuration.configure(properties);
    }

    @Test
    public void loginScreenBinds() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A null button means the activity's views were never bound.
        if (activity.loginButton == null) fail("LoginActivity: views not bound");
    }

    @Test
    public void everyScreenBinds() throws Exception {
        // Collects every failing screen instead of stopping at the first.
        StringBuilder failures = new StringBuilder();
        for (Class<?> screen : SCREENS) {
            try {
                // A new activity for each screen, so one screen's state cannot affect the next.
                MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                Fragment fragment = (Fragment) screen.newInstance();
                // Only BaseFragment screens take injection. Other fragments are attached as they
                // are.
                if (fragment instanceof BaseFragment) activity.inject(fragment);
                // A dialog fragment must be shown to get its view, while plain fragments are added
                // to the content view. Both paths commit synchronously.
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).showNow(activity.getSupportFragmentManager(), "screen");
                } else {
                    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
                }
                // Failures of the screen's own REST calls arrive here too.
                ShadowLooper.idleMainLooper();
                // The real-time wait gives the REST calls time to fail and post back. The second
                // idle runs what they posted.
                Thread.sleep(300);
                ShadowLooper.idleMainLooper();
            } catch (Throwable t) {
                failures.append(screen.getSimpleName()).append(": ").append(t).append('\n');
            }
        }
        // Fails once, listing every screen that failed, one per line.
        if (failures.length() > 0) fail(failures.toString());
    }
}
