/*
 * Relays three ConnectivityManager callbacks, network available, capabilities changed and network
 * lost, to NetworkMonitor.onNetworkChanged with a null signal strength, so each kind of change
 * reaches the monitor the same way whichever network it concerns.
 */
package app.telemetry;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkChangeCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onAvailable(Network network) {
        NetworkMonitor.onNetworkChanged(this.monitor, null);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        NetworkMonitor.onNetworkChanged(this.monitor, null);
    }

    @Override
    public final void onLost(Network network) {
        NetworkMonitor.onNetworkChanged(this.monitor, null);
    }
}
