package gameplay.casinomobile.net;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

@RunWith(RobolectricTestRunner.class)
public class WebSocketDispatchTest {

    @Before
    public void loadConfiguration() throws Exception {
        // As the splash screen does: the REST services take their addresses from it.
        Properties properties = new Properties();
        properties.load(new ByteArrayInputStream(Base64.decode(
                RuntimeEnvironment.getApplication().getAssets().open("config.properties").readAllBytes(), Base64.DEFAULT)));
        Configuration.configure(properties);
    }

    @Test
    public void socketMessageReachesTheLoginScreensHandler() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebSocketClient client = (WebSocketClient) activity.mClient;

        // As OkHttp delivers it; the client posts it on the bus and calls the attached screen's
        // @Received method named by the message's kind.
        client.onMessage(null, "{\"kind\":\"authplayerfail\",\"content\":{}}");
        ShadowLooper.idleMainLooper();

        assertEquals("LoginActivity", client.getClassHandlerName());
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
    }
}
