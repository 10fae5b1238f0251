/*
 * Sets up process-wide state once at startup. It stores itself as the static instance, enables
 * Stetho, builds the root graph from AndroidModule, fills Configuration's display metrics and
 * context, and initialises Kotpref. Activities extend this root graph through getObjectGraph, so
 * it must exist before any of them is created. It also keeps one stored boolean flag, which is
 * read or written through the type enum.
 */
package gameplay.casinomobile.core;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

import com.chibatching.kotpref.Kotpref;
import com.facebook.stetho.Stetho;

import dagger.ObjectGraph;

import gameplay.casinomobile.utils.Configuration;

import java.util.Arrays;
import java.util.List;

public class CasinoApplication extends MultiDexApplication implements LifecycleObserver {
    public static final boolean ENCRYPTED = false;

    private static CasinoApplication instance;
    public static int appState = 0;

    private ObjectGraph graph;

    public static CasinoApplication getInstance() {
        return instance;
    }

    /**
     * SET writes the value with a synchronous commit and returns false. GET ignores value and
     * returns the stored flag, defaulting to true when the key has never been written. For
     * example, the first GET on a fresh install gives true, and a GET after SET with false gives
     * false.
     */
    private static boolean getSetBooleanProcess(Context context, String key, boolean value, type getSet) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        switch (getSet) {
            case SET:
                preferences.edit().putBoolean(key, value).commit();
                return false;
            case GET:
                return preferences.getBoolean(key, true);
            default:
                return false;
        }
    }

    public static boolean ifAppIsKill(Context context, boolean value, type getSet) {
        return getSetBooleanProcess(context, "ifappiskill", value, getSet);
    }

    protected List<Object> getModules() {
        return Arrays.asList((Object) new AndroidModule(this));
    }

    public ObjectGraph getObjectGraph() {
        return graph;
    }

    public void inject(Object object) {
        graph.inject(object);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Stetho.initializeWithDefaults(this);

        // The root graph holds only AndroidModule's bindings. Each BaseActivity adds its own
        // CasinoModule on top of it.
        graph = ObjectGraph.create(getModules().toArray());

        Configuration.displayMetrics = getResources().getDisplayMetrics();
        Configuration.appContext = getApplicationContext();

        Kotpref.INSTANCE.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public enum type {
        SET,
        GET
    }
}
