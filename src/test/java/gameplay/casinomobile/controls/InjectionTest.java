package gameplay.casinomobile.controls;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gameplay.casinomobile.MainActivity;
import gameplay.casinomobile.controls.lobby.LobbyCoverflow;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.core.CasinoModule;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    @Test
    public void activityGraphInjectsAnActivityAFragmentAndAView() {
        CasinoApplication app = (CasinoApplication) RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Links every class in CasinoModule's injects through the adapters Dagger finds by name.
        app.getObjectGraph().plus(new CasinoModule(activity)).validate();

        HelpsFragment fragment = new HelpsFragment();
        activity.inject(fragment);
        assertNotNull(fragment.bus);

        // The view injects itself in its constructor and reads the injected player at once.
        new LobbyCoverflow(activity);
    }
}
