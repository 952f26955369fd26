/*
 * Reports whether the device has an active network that is connected or still connecting, by
 * asking the platform connectivity service through the application instance.
 */
package talnetix.secure.authenticator.authy.MitUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import talnetix.secure.authenticator.authy.TalnetixApp;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) TalnetixApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network at all gives null, which counts as not connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
