package app.telemetry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SignalStrength;

/**
 * The network state the receivers and callbacks report: the connection type and, when known, the
 * signal level.
 */
public final class NetworkMonitor {
    /**
     * Type of the last connection seen (ConnectivityManager.TYPE_*), or -1 when offline.
     */
    public static int sharedState = -1;

    public final Context context;
    /**
     * Signal level 0 to 4 from the last signal report, or -1 before any.
     */
    public int signalLevel = -1;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    /**
     * Reads the active network again; a non-null signalStrength also updates the signal level.
     */
    public static void onNetworkChanged(NetworkMonitor monitor, SignalStrength signalStrength) {
        ConnectivityManager cm = (ConnectivityManager) monitor.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        sharedState = info != null && info.isConnected() ? info.getType() : -1;
        if (signalStrength != null) {
            monitor.signalLevel = signalStrength.getLevel();
        }
    }
}
