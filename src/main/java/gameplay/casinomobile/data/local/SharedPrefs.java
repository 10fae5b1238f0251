/*
 * Static helpers over one private SharedPreferences file for reading and writing typed values by
 * key. Each getter has an overload that supplies a default when the key is absent: false, 0, an
 * empty string or null. BigDecimal and String arrays have no native preference type, so they are
 * stored as a long and as a bracketed string, and the matching getters decode them. Writes use
 * apply and return before the disk write finishes, except the BigDecimal save, which uses commit.
 */
package gameplay.casinomobile.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Set;

public class SharedPrefs {
    private static String SHARED_PREFS_FILE_NAME = "casino_shared_prefs";
    public static String KEY_HELP = "key_help";

    public static BigDecimal getBigDecimal(Context context, String key, BigDecimal defValue) {
        final SharedPreferences prefs = getPrefs(context);
        // contains is checked first because the single-argument getter cannot tell a missing key
        // from a stored zero.
        return prefs.contains(key) ? getBigDecimal(context, key) : defValue;
    }

    public static BigDecimal getBigDecimal(Context context, String key) {
        // Decodes the bit pattern written by the BigDecimal save. The value passes through a
        // double, so only double precision survives. A missing key reads as bits 0, which decode
        // to 0.0.
        return BigDecimal.valueOf(Double.longBitsToDouble(getLong(context, key)));
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        final SharedPreferences prefs = getPrefs(context);
        return prefs.getBoolean(key, defValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static float getFloat(Context context, String key, float defValue) {
        final SharedPreferences prefs = getPrefs(context);
        return prefs.getFloat(key, defValue);
    }

    public static float getFloat(Context context, String key) {
        return getFloat(context, key, 0.0f);
    }

    public static int getInt(Context context, String key, int defValue) {
        final SharedPreferences prefs = getPrefs(context);
        return prefs.getInt(key, defValue);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static long getLong(Context context, String key, long defValue) {
        final SharedPreferences prefs = getPrefs(context);
        return prefs.getLong(key, defValue);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static SharedPreferences getPrefs(Context context) {
        // Every helper uses this same file name in private mode, so all callers share one key
        // space.
        return context.getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        final SharedPreferences prefs = getPrefs(context);
        return prefs.getString(key, defValue);
    }

    public static String[] getStringArray(Context context, String key){
        // Reverses Arrays.toString by removing every bracket and splitting on commas, and limit -1
        // keeps trailing empty entries. For example, stored "[a, b]" yields "a" and " b", with the
        // leading space kept. A missing key yields a single empty string.
        return  getString(context, key, "").replace("[", "").replace("]", "").split(",", -1);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defValues) {
        final SharedPreferences prefs = getPrefs(context);
        return prefs.getStringSet(key, defValues);
    }

    public static Set<String> getStringSet(Context context, String key) {
        // The default here is null, so a missing key returns null rather than an empty set.
        return getStringSet(context, key, null);
    }

    public static boolean has(Context context, String key) {
        final SharedPreferences prefs = getPrefs(context);
        return prefs.contains(key);
    }

    public static void remove(Context context, String key) {
        final SharedPreferences prefs = getPrefs(context);
        prefs.edit().remove(key).apply();
    }

    public static void save(Context context, String key, String value) {
        final SharedPreferences prefs = getPrefs(context);
        prefs.edit().putString(key, value).apply();
    }
    public static void save(Context context, String key, boolean value) {
        final SharedPreferences prefs = getPrefs(context);
        prefs.edit().putBoolean(key, value).apply();
    }


    public static void save(Context context, String key, int value) {
        final SharedPreferences prefs = getPrefs(context);
        prefs.edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, float value) {
        final SharedPreferences prefs = getPrefs(context);
        prefs.edit().putFloat(key, value).apply();
    }

    public static void save(Context context, String key, long value) {
        final SharedPreferences prefs = getPrefs(context);
        prefs.edit().putLong(key, value).apply();
    }

    public static void save(Context context, String key, Set<String> value) {
        final SharedPreferences prefs = getPrefs(context);
        prefs.edit().putStringSet(key, value).apply();
    }

    public static void saveStringArrayAsync(final Context context, final String key, final String[] value) {
        final SharedPreferences prefs = getPrefs(context);
        // Stores the array in Arrays.toString form, so {"a","b"} becomes "[a, b]", the format
        // getStringArray parses. apply only queues the disk write.
        prefs.edit().putString(key, Arrays.toString(value)).apply();
    }

    public static void save(Context context, String key, BigDecimal value) {
        final SharedPreferences prefs = getPrefs(context);
        // commit blocks until the write finishes. The value is converted to a double, and its raw
        // bits are stored as a long so getBigDecimal can rebuild it.
        prefs.edit().putLong(key, Double.doubleToLongBits(value.doubleValue())).commit();
    }

    /**
     * Same effect as savePrefAsync and the boolean save overload: all three call putBoolean with
     * apply.
     */
    public static void savePref(final Context context, final String key, final boolean value){
        final SharedPreferences prefs = getPrefs(context);
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void savePrefAsync(final Context context, final String key, final boolean value) {
        final SharedPreferences prefs = getPrefs(context);
        prefs.edit().putBoolean(key, value).apply();
    }

}
