package gameplay.casinomobile.utils;

import android.content.Context;

import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.User;

/**
 * Keeps the last login account (user name, password and panel side) in the app's preferences. A
 * user stored without a password, "save account" left unticked, clears what was kept.
 */
public class AccountsUtils {
    private static final String KEY_USERNAME = "account_username";
    private static final String KEY_PASSWORD = "account_password";
    private static final String KEY_SWITCH_TO_LEFT = "account_switch_to_left";

    /**
     * Returns null when no account is kept.
     */
    public static User restore(Context context) {
        if (!SharedPrefs.has(context, KEY_USERNAME))
            return null;

        User user = new User();
        user.username = SharedPrefs.getString(context, KEY_USERNAME);
        user.password = SharedPrefs.getString(context, KEY_PASSWORD, null);
        user.switchToLeft = SharedPrefs.getBoolean(context, KEY_SWITCH_TO_LEFT);
        return user;
    }

    public static void store(Context context, User user) {
        if (user.password == null) {
            SharedPrefs.remove(context, KEY_USERNAME);
            SharedPrefs.remove(context, KEY_PASSWORD);
            SharedPrefs.remove(context, KEY_SWITCH_TO_LEFT);
            return;
        }

        SharedPrefs.save(context, KEY_USERNAME, user.username);
        SharedPrefs.save(context, KEY_PASSWORD, user.password);
        SharedPrefs.save(context, KEY_SWITCH_TO_LEFT, user.switchToLeft);
    }
}
