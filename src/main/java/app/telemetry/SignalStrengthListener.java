/*
 * Throttles signal-strength callbacks, forwarding one to NetworkMonitor.onNetworkChanged with its
 * SignalStrength only when more than an hour of wall-clock time has passed since the last
 * forwarded one.
 */
package app.telemetry;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public final class SignalStrengthListener extends PhoneStateListener {
    public final NetworkMonitor monitor;
    /**
     * Starts at 0, so the first callback is forwarded.
     */
    public long lastSignalTime;

    public SignalStrengthListener(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        long current = System.currentTimeMillis();
        long delta = current - this.lastSignalTime;
        // report at most once per hour
        if (delta > 3600000L) {
            this.lastSignalTime = current;
            NetworkMonitor.onNetworkChanged(this.monitor, signalStrength);
        }
    }
}
