/*
 * Checks the old home screen: the saved balance, the cards and the intents they start, the show
 * flags, the redirect, the game-folder request after the storage grant, the exit dialog, reward
 * videos and the update bar. setUp starts the local server, grants write storage and resets the
 * static flags; tearDown clears them again, because AdConfig keeps them across tests. The open
 * helper saves a balance before the screen is built and drains whatever the screen starts on its
 * own. After that, click can return exactly the intent that one tap started.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;
import com.melretix.ninjagoskinmodminecraft.ui.ListMoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import ads.AdRewardState;
import app.telemetry.AdConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old home: balance, cards, visibility flags, redirect, storage grant, exit and reward dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityOldTest {
    /**
     * The share text and the rate intent must both carry this store link for the app's package id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.melretix.ninjagoskinmodminecraft";
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // With write storage granted, the screen takes the branch that asks for the game folder;
        // withPermissionAsksForTheGameFolder checks that request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This is the baseline each test changes: no ad network, no redirect, and all three
        // sections shown.
        AdConfig.selectAds = AdConfig.selectBackupAds = AdConfig.redirectApp = "";
        AdConfig.showMaps = AdConfig.showAddons = AdConfig.showRewards = "1";
        AdRewardState.rewarded = false;
    }

    @After
    public void tearDown() {
        // redirectUrl and rewardCoinsForVideoAds are cleared here too, because some tests set
        // them.
        AdConfig.selectAds = AdConfig.selectBackupAds = AdConfig.redirectApp = AdConfig.redirectUrl = "";
        AdConfig.showMaps = AdConfig.showAddons = AdConfig.showRewards = "";
        AdConfig.rewardCoinsForVideoAds = 0;
    }

    private MainActivityOld open(int savedCoins) {
        // commit writes synchronously, so onCreate reads this balance.
        app.getSharedPreferences("Settings", 0).edit().putInt("id", savedCoins).commit();
        MainActivityOld activity = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        // Intents the screen started while opening are dropped, so that click returns only the
        // intent of its own tap.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the screen started on its own
        }
        return activity;
    }

    private Intent click(MainActivityOld activity, int id) {
        activity.findViewById(id).performClick();
        // This is null if the tap started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private String coinsShown(MainActivityOld activity) {
        return ((TextView) activity.findViewById(R.id.txtCoins)).getText().toString();
    }

    @Test
    public void showsSavedBalanceAndCardsOpenTheirScreens() {
        // The saved 42 must appear in the label and be copied into AdConfig.coins.
        MainActivityOld activity = open(42);
        assertEquals("42", coinsShown(activity));
        assertEquals(42, AdConfig.coins);
        assertEquals(ListSkinsActivity.class.getName(), click(activity, R.id.cd_skin).getComponent().getClassName());
        assertEquals(ListMapActivity.class.getName(), click(activity, R.id.cd_map).getComponent().getClassName());
        assertEquals(ListAddonsActivity.class.getName(), click(activity, R.id.cd_adds).getComponent().getClassName());
        assertEquals(ListMoreActivity.class.getName(), click(activity, R.id.cd_more).getComponent().getClassName());
        Intent share = click(activity, R.id.cd_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.shareit) + " " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        Intent rate = click(activity, R.id.cd_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        // One of the taps finishes the home screen; the test checks this only after the last tap.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardsFollowVisibilityFlags() {
        // "0" hides a section and "1" shows it. Maps and rewards are turned off first, then
        // add-ons.
        AdConfig.showMaps = "0";
        AdConfig.showRewards = "0";
        MainActivityOld activity = open(0);
        assertEquals(View.GONE, activity.findViewById(R.id.cd_map).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cd_adds).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layRewards).getVisibility());
        AdConfig.showMaps = AdConfig.showRewards = "1";
        AdConfig.showAddons = "0";
        // A new activity is built, so onCreate reads the changed flags again.
        activity = open(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cd_map).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cd_adds).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layRewards).getVisibility());
    }

    @Test
    public void redirectOpensLinkAndCloses() {
        // open() is not used here, because it would drain the redirect intent this test checks.
        AdConfig.redirectApp = "1";
        AdConfig.redirectUrl = "https://localhost:8443/more1.html";
        app.getSharedPreferences("Settings", 0).edit().putInt("id", 0).commit();
        MainActivityOld activity = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AdConfig.redirectUrl, intent.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withPermissionAsksForTheGameFolder() {
        // No balance is saved here. The storage grant from setUp alone leads to a document-tree
        // request whose initial URI points at the games/com.mojang folder.
        MainActivityOld activity = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, asked.intent.getAction());
        assertEquals(17326, asked.requestCode);
        assertEquals("content://com.android.externalstorage.documents/document/primary%3Agames%2Fcom.mojang",
                asked.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivityOld activity = open(0);
        // Each button click is followed by idling the main looper so that the work it posts runs
        // before isFinishing is checked.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit App", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardVideoCreditsThroughCoinsEvent() {
        // With ADMOB as main and ALIEN-V as backup, the "Video (5)" button credits at once: 10 + 5
        // = 15 in the label and the preference, and the rewarded flag is left false.
        AdConfig.selectAds = "ADMOB";
        AdConfig.selectBackupAds = "ALIEN-V";
        AdConfig.rewardCoinsForVideoAds = 5;
        MainActivityOld activity = open(10);
        // OPENREWARD is called directly, with null instead of a tapped view.
        activity.OPENREWARD(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Video (5)", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("15", coinsShown(activity));
        assertEquals(15, app.getSharedPreferences("Settings", 0).getInt("id", 0));
        assertFalse(AdRewardState.rewarded);
    }

    @Test
    public void alienVRewardVideoCreditsOnResume() {
        // With ALIEN-V as main, the credit shows only after the screen pauses and resumes.
        AdConfig.selectAds = "ALIEN-V";
        AdConfig.rewardCoinsForVideoAds = 5;
        app.getSharedPreferences("Settings", 0).edit().putInt("id", 10).commit();
        ActivityController<MainActivityOld> controller = Robolectric.buildActivity(MainActivityOld.class).setup();
        controller.get().OPENREWARD(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        controller.pause().resume();
        assertEquals("15", coinsShown(controller.get()));
    }

    @Test
    public void restartOnTheUpdateBarInstallsTheDownloadedUpdate() {
        MainActivityOld activity = open(0);
        // The fake walks a flexible update to version code 2 through acceptance, download start
        // and completion, so an update is downloaded and waiting to install.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        updates.setUpdateAvailable(2);
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, activity, 1);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        // The fake is injected before the snackbar is shown, so the RESTART action uses it.
        activity.setAppUpdateManager(updates);
        MainActivityOld.Companion.showUpdateSnackbar(activity);
        ArrayList<View> restart = new ArrayList<>();
        // The RESTART action is found by its text, and clicking it must start the install.
        activity.getWindow().getDecorView().findViewsWithText(restart, "RESTART", View.FIND_VIEWS_WITH_TEXT);
        restart.get(0).performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }
}
