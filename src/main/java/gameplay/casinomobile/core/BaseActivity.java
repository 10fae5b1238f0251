/*
 * Gives each activity that extends it a child dependency graph, a connectivity receiver and shared
 * alert and toast helpers. onCreate extends the application's graph with the modules from
 * getModules and injects the activity. onDestroy drops that graph, so inject only works between
 * those two callbacks. Between onStart and onStop, a NetworkReceiver listens for connectivity
 * broadcasts and reports to this activity as its NetworkStateListener.
 */
package gameplay.casinomobile.core;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.Toast;

import dagger.ObjectGraph;

import gameplay.casinomobile.NetworkReceiver;
import gameplay.casinomobile.controls.PendingDialogFragment;
import gameplay.casinomobile.utils.Configuration;

import java.util.Arrays;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements NetworkReceiver.NetworkStateListener {
    private static final String TAG = BaseActivity.class.getSimpleName();

    protected ObjectGraph objectGraph;

    private NetworkReceiver receiver;

    private ViewGroup mainContent;

    /**
     * Looks up the window's content root once and caches it until onDestroy clears it.
     */
    protected ViewGroup getMainContent() {
        if (mainContent == null) {
            mainContent = (ViewGroup) this.findViewById(android.R.id.content);
        }
        return mainContent;
    }

    /**
     * Subclasses can override this to add modules. The default binds only this activity, through
     * CasinoModule.
     */
    protected List<Object> getModules() {
        return Arrays.asList((Object) new CasinoModule(this));
    }

    public void inject(Object object) {
        objectGraph.inject(object);
    }


    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null &&
                activeNetwork.isConnected());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application class must be CasinoApplication, and its graph must already be built by
        // its own onCreate. plus keeps the parent's bindings and adds these modules, giving each
        // activity a separate child graph.
        objectGraph = ((CasinoApplication) getApplication()).getObjectGraph().plus(getModules().toArray());
        objectGraph.inject(this);
    }

    @Override
    protected void onDestroy() {

        // Dropping the graph also releases the CasinoModule that holds this activity. A later
        // inject call dereferences null.
        objectGraph = null;

        mainContent = null;

        receiver = null;

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start makes a new receiver. onStop unregisters the one made by the matching
        // onStart.
        receiver = new NetworkReceiver(this);
        final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    public void showAlert(String message, String title) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Any dialog already under this tag is removed in the same transaction, so at most one
        // alert shows at a time.
        Fragment prev = getFragmentManager().findFragmentByTag("alertFragment");
        if (prev != null)
            ft.remove(prev);

        PendingDialogFragment.newInstance(message, title).show(ft, "alertFragment");
    }

    public void showToast(String message) {
        // Messages are dropped while the shared flag marks the app as in the background.
        if (!Configuration.isAppInBackground) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showAlert(String message) {
        showAlert(message, null);
    }
}
