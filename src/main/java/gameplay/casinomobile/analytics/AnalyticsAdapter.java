/*
 * Reports user-interface events to the Analytics library, attaching a shared map of context
 * properties to each event. init stores the context and user, looks up the app's package info,
 * rebuilds the property map with operator, locale, user, device and app fields, and enables
 * tracking. Each event method then overwrites the orientation entry in that same map and sends the
 * event under the given name plus a suffix. init must run before any event method, because they
 * all read the stored context.
 */
package gameplay.casinomobile.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.microsoft.azure.mobile.analytics.Analytics;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.utils.Configuration;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AnalyticsAdapter implements AnalyticsInterface {

    /**
     * Set by init. Event methods read the current screen orientation from it, so before init they
     * throw a NullPointerException.
     */
    private Context context;

    private User user;
    private PackageInfo packageInfo;
    /**
     * One map reused by every event: init replaces its contents, and each event overwrites only
     * "device.orientation" before sending.
     */
    private Map<String, String> mProperties = new HashMap<>();

    /**
     * Builds a fresh map each time. The user keys are added only when a user is present, and the
     * app version keys only when the package lookup succeeded.
     */
    private Map<String, String> createDefaultProperties() {
        Map<String, String> result = new HashMap<>();
        result.put("operator", Configuration.OPERATOR);
        result.put("locale", Locale.getDefault().toString());

        if (user != null) {
            result.put("user.nickname", user.nickname);
            result.put("user.risk-id", user.riskId);
            result.put("user.currency", user.currency);
        }

        result.put("device.manufacturer", Build.MANUFACTURER);
        result.put("device.model", Build.MODEL);
        result.put("device.sdk", String.valueOf(Build.VERSION.SDK_INT));
        // Screen size and density come from Resources.getSystem(), the system-wide display
        // metrics, not from the stored context.
        result.put("device.height", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels));
        result.put("device.width", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels));
        result.put("device.density", String.valueOf(Resources.getSystem().getDisplayMetrics().density));

        if (packageInfo != null) {
            result.put("app.version-name", packageInfo.versionName);
            result.put("app.version-code", String.valueOf(packageInfo.versionCode));
        }

        return result;
    }

    @Override
    public void endTimingEventActivity(String eventName) {
        // Orientation is read when the event is sent, so an event after a rotation reports the new
        // orientation.
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        Analytics.trackEvent(eventName + "-end", mProperties);
    }

    @Override
    public void init(Context context, User user) {
        this.context = context;
        this.user = user;

        // If the lookup fails, the stack trace is printed and packageInfo keeps its previous value
        // (null on the first call), which leaves out the app version keys.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Clearing first means a later init with a null user does not keep the previous user's
        // nickname, risk id or currency.
        mProperties.clear();
        mProperties.putAll(createDefaultProperties());

        Analytics.setEnabled(true);
    }

    @Override
    public void postClickEventActivity(String eventName) {
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        Analytics.trackEvent(eventName + "-click", mProperties);
    }

    @Override
    public void postDragEventActivity(String eventName) {
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        Analytics.trackEvent(eventName + "-drag", mProperties);
    }

    @Override
    public void postScreenEventActivity(String eventName, Boolean view){
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        // The view flag picks the "-display" or "-hide" suffix; a null Boolean throws on unboxing.
        Analytics.trackEvent(eventName + (view ? "-display" : "-hide"), mProperties);
    }

    @Override
    public void postTrackingEventActivity(String eventName) {
        // Only this method skips a null name; the suffixed methods send their event whatever name
        // they get.
        if (eventName == null)
            return;

        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        Analytics.trackEvent(eventName, mProperties);
    }

    @Override
    public void postVisibilityEventActivity(String eventName, Boolean view) {
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        Analytics.trackEvent(eventName + (view ? "-display" : "-hide"), mProperties);
    }

    @Override
    public void startTimingEventActivity(String eventName) {
        mProperties.put("device.orientation", getOrientation(context.getResources().getConfiguration().orientation));
        Analytics.trackEvent(eventName + "-start", mProperties);
    }

    /**
     * Maps Android's orientation constants to text; any other value, including
     * ORIENTATION_UNDEFINED, becomes "undefined".
     */
    private String getOrientation(int value) {
        switch(value) {
            case(android.content.res.Configuration.ORIENTATION_LANDSCAPE):
                return "landscape";
            case(android.content.res.Configuration.ORIENTATION_PORTRAIT):
                return "portrait";
            default:
                return "undefined";
        }
    }
}
