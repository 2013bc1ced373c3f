/*
 * Checks whether the device has an active, connected network by asking ConnectivityManager again
 * on each isConnected call. The application context and the last result are kept in static fields.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectionHelper {

    private static Context appContext;
    private static boolean connected;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Reads the current network state again.
     */
    public static void refresh() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network (a null NetworkInfo) counts as not connected.
        connected = network != null && network.isConnected();
    }

    public static boolean isConnected(Context context) {
        init(context);
        refresh();
        return connected;
    }
}
