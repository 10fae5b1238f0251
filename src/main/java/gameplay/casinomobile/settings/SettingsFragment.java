/*
 * Shows the app's preference screen, inflated from the preferences XML resource, as a navigation
 * destination. It reports its own title and name, and asks for the top navigation bar but not the
 * bottom one. It listens for shared preference changes only while resumed: onResume registers the
 * listener and onPause removes it, so those two calls must stay paired.
 */
package gameplay.casinomobile.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.Menu;

import gameplay.casinomobile.R;
import gameplay.casinomobile.navigation.NavigatedFragment;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener, NavigatedFragment {

    private static final String FRAGMENT_NAME = "SETTINGS";

    @Override
    public String getNavBarTitle() {
        // The title is read from resources on each call, so it follows the current locale.
        return getResources().getString(R.string.menu_settings);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }


    @Override
    public String getFragmentName() {
        return FRAGMENT_NAME;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public boolean displayBottomNavBar() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This removes the listener registered in onResume; without it, the preferences would keep
        // a reference to this fragment after it leaves the screen.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        String PREF_UNMUTE = "PREF_UNMUTE";
        if (PREF_UNMUTE.equals(key)) {
        }
    }


}
