package app.ui.callbacks;

import app.telemetry.StringBuilderHelper;

import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.SplashActivity;

import network.ApiRequest;
import network.NetworkException;

public final class SplashErrorHandler implements ApiRequest.ErrorCallback {

    public final SplashActivity activity;

    public SplashErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(NetworkException exception) {
        // Navigation still starts on a network failure, so the app continues with whatever
        // AdConfig values it already holds.
        activity.startDelayedNavigation();
        Toast.makeText(activity, StringBuilderHelper.of("Error").append(exception.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
