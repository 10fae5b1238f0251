package gameplay.casinomobile.controls;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gameplay.casinomobile.MainActivity;
import gameplay.casinomobile.core.CasinoApplication;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    @Test
    public void applicationBuildsTheGraphAndAnActivityInjects() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CasinoApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HelpsFragment fragment = new HelpsFragment();
        activity.inject(fragment);
        assertNotNull(fragment.bus);
    }
}
