// Stand-in for Microsoft Mobile Center Analytics (com.microsoft.azure.mobile:mobile-center-analytics):
// not served on Maven Central. No network: while enabled, each event is written to the device log.
package com.microsoft.azure.mobile.analytics;

import android.util.Log;

import java.util.Map;

public final class Analytics {
    private static volatile boolean sEnabled = true;

    private Analytics() {
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void trackEvent(String name, Map<String, String> properties) {
        if (sEnabled) {
            Log.i("MobileCenterAnalytics", name + " " + properties);
        }
    }
}
