/*
 * Runs SplashActivity and checks which activity it opens next and what it copies into AdConfig.
 * startOnline waits 4 s so that both the config request and the splash timer finish before the
 * next started activity is read. The other tests feed a config with a missing key straight into
 * SplashConfigHandler, point apiUrl at a missing file, remove the network, or use an http URL.
 * Each then checks the dialog or toast shown and the activity started. setUp and tearDown both
 * reset the static apiUrl to the https URL because several tests change it.
 */
package com.melretix.ninjagoskinmodminecraft.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melretix.ninjagoskinmodminecraft.TestServer;
import com.melretix.ninjagoskinmodminecraft.ui.newui.MainActivityNew;
import com.melretix.ninjagoskinmodminecraft.ui.old.MainActivityOld;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.telemetry.AdConfig;
import app.ui.callbacks.SplashConfigHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: online config from the local server, a config missing a key, offline and
 * wrong-package dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The HTTPS config document on the local server; other tests swap in a missing path or the
     * http scheme.
     */
    private static final String API_URL = "https://localhost:8443/skin_craft.json";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AdConfig.apiUrl = API_URL;
    }

    @After
    public void tearDown() {
        AdConfig.apiUrl = API_URL;
    }

    /** Starts the splash, lets the request and the 2 s timer run, returns the activity started. */
    private static Intent startOnline(SplashActivity[] out) throws Exception {
        // setup runs create, start and resume, which starts the splash. The array hands the splash
        // back to callers that check isFinishing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.run(4000);
        out[0] = splash;
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void onlineStartCopiesConfigAndOpensMainActivityNew() throws Exception {
        // Each field checked below is first set to a value different from the one expected, so
        // each assertion proves the splash wrote it.
        AdConfig.coins = -1;
        AdConfig.useCoinsForMaps = -1;
        AdConfig.selectMainAds = AdConfig.adNetwork = "";
        AdConfig.backupAdNetwork = "";
        AdConfig.backupAdsRewards = "";
        AdConfig.intervalInterstitial = -1;
        SplashActivity[] splash = new SplashActivity[1];
        Intent next = startOnline(splash);
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
        assertEquals(10, AdConfig.coins);
        assertEquals(3, AdConfig.useCoinsForMaps);
        assertEquals("ADMOB", AdConfig.selectMainAds);
        assertEquals("ADMOB", AdConfig.adNetwork);
        assertEquals("APPLOVIN-M", AdConfig.backupAdNetwork);
        assertEquals("max-rewarded-test", AdConfig.backupAdsRewards);
        assertEquals(3, AdConfig.intervalInterstitial);
    }

    @Test
    public void configMissingAKeyStillNavigates() throws Exception {
        AdConfig.coins = -1;
        // The activity is only created, not set up, so no request goes out and the handler call
        // below is the only input.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        new SplashConfigHandler(splash).onResponse(
                new String(getClass().getResourceAsStream("/skin_craft_missing_key.json").readAllBytes()));
        // 2.5 s covers the splash timer, after which MainActivityNew opens even though reading
        // stopped at the missing key.
        TestServer.run(2500);
        // COINS comes before the missing key, so it keeps the value read.
        assertEquals(7, AdConfig.coins);
        assertEquals(MainActivityNew.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingDocumentToastsTheErrorAndNavigates() throws Exception {
        AdConfig.apiUrl = "https://localhost:8443/missing.json";
        Intent next = startOnline(new SplashActivity[1]);
        // The toast text is also passed as the failure message, so a failed check prints what was
        // actually toasted.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("ClientError"));
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineDialogButtonsOpenMainActivityOld() {
        // The whole start is repeated for each button, with the network cleared again each time.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Bad Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            // Positive reads Close and negative reads Reload, yet the test expects both to open
            // MainActivityOld.
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "Close" : "Reload",
                    dialog.getButton(button).getText().toString());
            dialog.getButton(button).performClick();
            // Idling the main looper runs any work the click posted before the started activity is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent old = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivityOld.class.getName(), old.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // The old home runs the licence check, which refuses; its Close ends the screen.
            MainActivityOld home = Robolectric.buildActivity(MainActivityOld.class, old).setup().get();
            android.app.AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(refusal).getMessage().toString().contains("not licensed"));
            refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void wrongPackageDialogCloseExits() {
        // With the http URL, the wrong_pn dialog is already showing right after setup, with no
        // looper run.
        AdConfig.apiUrl = "http://localhost:8443/skin_craft.json";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(com.melretix.ninjagoskinmodminecraft.R.string.wrong_pn),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // null shows that the positive button finishes the splash without opening any screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
