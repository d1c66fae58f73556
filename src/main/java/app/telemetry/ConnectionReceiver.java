/*
 * Hands every broadcast to NetworkMonitor.onNetworkChanged with no signal strength, ignoring the
 * intent's action and extras, so each received broadcast reaches the monitor as a change.
 */
package app.telemetry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectionReceiver extends BroadcastReceiver {
    public final NetworkMonitor monitor;

    public ConnectionReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NetworkMonitor.onNetworkChanged(this.monitor, null);
    }
}
