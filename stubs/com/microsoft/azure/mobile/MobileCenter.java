// Stand-in for Microsoft Mobile Center (com.microsoft.azure.mobile:mobile-center): not served on
// Maven Central. No network: it keeps the custom properties set and writes what it is given to
// the device log.
package com.microsoft.azure.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MobileCenter {
    private static final String LOG_TAG = "MobileCenter";

    private static final Map<String, String> sCustomProperties = new LinkedHashMap<>();

    private MobileCenter() {
    }

    public static void start(Application application, String appSecret, Class<?>... services) {
        Log.i(LOG_TAG, application.getPackageName() + " started " + Arrays.toString(services));
    }

    public static synchronized void setCustomProperties(CustomProperties properties) {
        sCustomProperties.putAll(properties.getProperties());
        Log.i(LOG_TAG, "custom properties: " + sCustomProperties);
    }
}
