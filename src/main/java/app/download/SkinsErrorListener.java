package app.download;

import android.content.Context;
import android.widget.Toast;

import network.ApiRequest;
import network.NetworkException;

/**
 * Shows the error's toString in a short toast, after the text "Error", like MapsErrorCallback.
 */
public final class SkinsErrorListener implements ApiRequest.ErrorCallback {
    private final Context context;

    public SkinsErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onError(NetworkException error) {
        Toast.makeText(context, "Error" + error.getCause(), Toast.LENGTH_SHORT).show();
    }
}
