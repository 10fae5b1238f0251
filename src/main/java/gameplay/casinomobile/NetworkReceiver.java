/*
 * On each broadcast it reads the device's active network and tells its one listener either the
 * connected network's info or that no network is connected.
 */
package gameplay.casinomobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener whether the device has a connected network each time connectivity changes.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public interface NetworkStateListener {
        void networkAvailable(NetworkInfo info);

        void networkDisable();
    }

    private final NetworkStateListener listener;

    public NetworkReceiver(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result (no default network) is treated the same as a network that is not yet
        // connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            listener.networkAvailable(info);
        } else {
            listener.networkDisable();
        }
    }
}
