/*
 * Calls ConnectionReceiver.onReceive twice. The shadow connectivity manager reports a connected
 * Wi-Fi network for the first call and no network for the second. The result is read from
 * NetworkMonitor.sharedState, a static field, so it holds whatever the last broadcast wrote.
 */
package app.telemetry;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A connectivity broadcast updates NetworkMonitor's connection type.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionReceiverTest {
    @Test
    public void broadcastUpdatesConnectionType() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectionReceiver receiver = new ConnectionReceiver(new NetworkMonitor(context));
        // The active network is set before each broadcast because that is when onReceive reads the
        // type.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(ConnectivityManager.TYPE_WIFI, NetworkMonitor.sharedState);
        // With no active network the expected value is -1, which is not one of the TYPE_
        // constants.
        shadowOf(cm).setActiveNetworkInfo(null);
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(-1, NetworkMonitor.sharedState);
    }
}
