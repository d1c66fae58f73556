/*
 * Entry screen. It first settles AdConfig.apiUrl and AppConfig.packageName, then initialises the
 * app and the OneSignal push library. Next it compares the package name with a fixed literal: a
 * mismatch shows a closing error dialog. A match leads on to a connectivity check, which either
 * queues a Volley config request handled by SplashConfigHandler and SplashErrorHandler, or shows a
 * no-connection dialog. startDelayedNavigation opens MainActivityNew two seconds after it is
 * called and finishes the splash screen.
 */
package com.melretix.ninjagoskinmodminecraft.ui;

import app.telemetry.AdConfig;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;
import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.newui.MainActivityNew;

import app.ui.callbacks.OpenOldMainAfterFinish;
import app.ui.callbacks.OpenOldMainBeforeFinish;
import app.ui.callbacks.SplashConfigHandler;
import app.ui.callbacks.SplashErrorHandler;
import app.ui.callbacks.SplashExitListener;

import util.AppInitializer;
import util.StringDecoder;

import config.AppConfig;

import network.RequestQueueHolder;
import com.android.volley.toolbox.StringRequest;

public class SplashActivity extends AppCompatActivity {
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if(AdConfig.apiUrl.startsWith("https")){
            AppConfig.packageName = "com.melretix.ninjagoskinmodminecraft";
        } else {
            AdConfig.apiUrl = StringDecoder.decode(AppConfig.encodedUrl);
            AppConfig.packageName = StringDecoder.decode(AppConfig.encodedPackageName);
        }

        // Runs after both values above are set, so initialisation sees the final apiUrl and
        // packageName.
        AppInitializer.init(this);

        ////// onesignal //////
        AdConfig.oneSignalAppId = "YOUR_ONESIGNAL_APP_ID";
        OneSignal.g = 7;
        OneSignal.f = 1;
        OneSignal.y(AdConfig.oneSignalKey);
        OneSignal.P(AdConfig.oneSignalAppId);
        OneSignal.G(false, null);
        //////////////////////

        AppInitializer.init(this);

        // On the "https" path packageName was just set to this same literal, so the check always
        // passes there. On the other path the result depends on what the StringDecoder.decode call
        // returned.
        if (!"com.melretix.ninjagoskinmodminecraft".equals(AppConfig.packageName)) {
            // Show an error dialog if the package name is incorrect
            AlertDialog.Builder badPnDialog = new AlertDialog.Builder(this);
            badPnDialog.setCancelable(true);
            badPnDialog.setIcon(R.drawable.ic_baseline_warning_24);
            badPnDialog.setTitle(getString(R.string.wrong_pn));
            badPnDialog.setMessage(getString(R.string.wrong_pn_description));
            badPnDialog.setInverseBackgroundForced(false);
            // The exit listener gets this activity. This dialog is the only way forward from the
            // mismatch branch.
            badPnDialog.setPositiveButton("Close", new SplashExitListener(this));
            badPnDialog.create().show();
        } else {
            /////// Cek koneksi internet ///////

            boolean deviceIsConnected = false;
            ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
                deviceIsConnected = true;
            }
            if (deviceIsConnected) {
                        // Uses the apiUrl settled at the top of onCreate. Volley's default method
                        // here is GET.
                        StringRequest splashRequest = new StringRequest(
                                AdConfig.apiUrl,
                                new SplashConfigHandler(this),
                                new SplashErrorHandler(this)
                        );
                        RequestQueueHolder.getInstance(this).add(splashRequest);

            } else {

                // theres no connection
                AlertDialog.Builder repeatDialog = new AlertDialog.Builder(this);
                // Because the dialog is cancelable, back or an outside tap closes it without
                // running either button listener, and the splash screen stays open.
                repeatDialog.setCancelable(true);
                repeatDialog.setIcon(R.drawable.ic_baseline_network_check_24);
                repeatDialog.setTitle("Bad Connection");
                repeatDialog.setMessage("No internet access, please activate the internet to use the app!");
                repeatDialog.setInverseBackgroundForced(false);
                // Close and Reload get different handlers: OpenOldMainAfterFinish and
                // OpenOldMainBeforeFinish.
                repeatDialog.setPositiveButton("Close", new OpenOldMainAfterFinish(this));
                repeatDialog.setNegativeButton("Reload", new OpenOldMainBeforeFinish(this));
                repeatDialog.create().show();
            }
        }
    }
    /**
     * Launches the {@link MainActivityNew} after a delay of 2 seconds
     */
    public void startDelayedNavigation() {
        // The timer runs 2000 ms with 1000 ms ticks. onTick is empty, so only onFinish has any
        // effect.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(getBaseContext(), MainActivityNew.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so pressing back in the main
                // screen doesn't return here.
                finish();
            }
        }.start();
    }
}
