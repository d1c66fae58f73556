package app.ui.callbacks;

import app.telemetry.StringBuilderHelper;

import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.ListMoreActivity;

import network.ApiRequest;
import network.NetworkException;

public final class MoreListErrorHandler implements ApiRequest.ErrorCallback {

    public final ListMoreActivity activity;

    public MoreListErrorHandler(ListMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(NetworkException exception) {
        // Only reports the failure. The text is "Error" followed directly by the exception string,
        // with no separator.
        Toast.makeText(activity, StringBuilderHelper.of("Error").append(exception.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
