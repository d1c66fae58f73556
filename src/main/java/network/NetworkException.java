package network;

import com.android.volley.VolleyError;

/**
 * The failure of a {@link SkinsRequest}: wraps Volley's error.
 */
public class NetworkException extends Exception {

    public NetworkException(VolleyError cause) {
        super(cause);
    }
}
