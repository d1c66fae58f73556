package listener;

import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.old.ListSkinsActivity;

import network.ApiRequest;
import network.NetworkException;

/**
 * Shows the error's toString in a short toast, after the text "Error".
 */
public final class SkinsErrorListener implements ApiRequest.ErrorCallback {
    private final ListSkinsActivity activity;

    public SkinsErrorListener(ListSkinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(NetworkException exception) {
        Toast.makeText(activity, "Error" + exception.toString(), Toast.LENGTH_SHORT).show();
    }
}
