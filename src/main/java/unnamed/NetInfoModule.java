/*
 * Reports network changes to a listener. register() hooks a receiver for connectivity broadcasts,
 * and each broadcast calls the listener with the current state string and the active network info
 * read at that moment. unregister() undoes it, and the registered flag keeps the two calls
 * balanced.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity broadcasts and reports the network state ("WIFI", "MOBILE", "NONE") to a
 * listener on every change broadcast.
 */
public class NetInfoModule {
    public static final String STATE_WIFI = "WIFI";
    public static final String STATE_MOBILE = "MOBILE";
    public static final String STATE_NONE = "NONE";

    public interface NetChangeListener {
        void changed(String newState, NetworkInfo info);
    }

    private final Context context;
    private final NetChangeListener listener;
    /**
     * This flag keeps unregister from removing a receiver that is not registered, which would
     * throw.
     */
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (listener != null) {
                // The state is read fresh rather than taken from the intent, so the listener sees
                // the network as it is when the broadcast is handled.
                listener.changed(getNetState(), getActiveInfo());
            }
        }
    };

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Registering twice has no further effect. */
    public void register() {
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    private NetworkInfo getActiveInfo() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means either no service or no active network; getNetState turns that into NONE.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public String getNetState() {
        NetworkInfo info = getActiveInfo();
        if (info == null || !info.isConnected()) {
            return STATE_NONE;
        }
        // Any connected type other than Wi-Fi, ethernet included, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? STATE_WIFI : STATE_MOBILE;
    }
}
