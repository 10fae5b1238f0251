/*
 * Stores and reads the first-run flag in the default shared preferences. The flag counts as not
 * done until markFirstRunProcessesDone writes true.
 */
package gameplay.casinomobile.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsUtils {
    public static final String PREF_WELCOME_DONE = "PREF_WELCOME_DONE";
    public static final String PREF_UNMUTE = "PREF_UNMUTE";


    public static boolean isFirstRunProcessComplete(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(PREF_WELCOME_DONE, false);
    }

    public static void markFirstRunProcessesDone(Context context, boolean done) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // apply() writes in the background, so later reads see the change at once, but it may
        // reach disk later.
        editor.putBoolean(PREF_WELCOME_DONE, done).apply();

    }
}
