package listener;

import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.old.ListMapActivity;

import network.ApiRequest;
import network.NetworkException;

/**
 * Shows the error's toString in a short toast, after the text "Error".
 */
public final class MapsErrorListener implements ApiRequest.ErrorCallback {
    private final ListMapActivity activity;

    public MapsErrorListener(ListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(NetworkException exception) {
        Toast.makeText(activity, "Error" + exception.toString(), Toast.LENGTH_SHORT).show();
    }
}
