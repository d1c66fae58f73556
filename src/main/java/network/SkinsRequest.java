package network;

import com.android.volley.toolbox.StringRequest;

/**
 * GET request for a JSON document, delivered as a String to the app's callbacks (Volley's
 * StringRequest).
 */
public class SkinsRequest extends StringRequest {

    public SkinsRequest(String url, ApiRequest.ResponseCallback responseCallback,
                        ApiRequest.ErrorCallback errorCallback) {
        super(url, responseCallback::onResponse,
                error -> errorCallback.onError(new NetworkException(error)));
    }
}
