/*
 * Robolectric tests for DetailSkinActivityNew: the skin name and the viewer page, downloading the
 * served PNG, a failed download, the no-coins dialog, and installing on the default SDK versus SDK
 * 29. setUp writes the shared static AdConfig fields: a balance of 10, a skin price of 2, the skin
 * name and URL, and the viewer mode. tearDown sets SDK_INT to 35 and clears the coin fields, so
 * each test must be read with those starting values. Dialog checks gather every text in the
 * dialog's view tree, so a check passes when the string is in either the title or the message.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import app.telemetry.AdConfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new skin detail: viewer, download and install paid in coins. */
@RunWith(RobolectricTestRunner.class)
public class DetailSkinActivityNewTest {
    /**
     * Package that installGame registers so that the success dialog's positive button has a game
     * to launch.
     */
    private static final String GAME = "com.mojang.minecraftpe";
    /**
     * Local copy of the file the test server serves as skin1.png; downloads and installs are
     * compared against its bytes.
     */
    private static final File SERVED = new File("stubs/server/data/skin1.png");

    /**
     * A paid action leaves 10 - 2 = 8; any case that must not charge has to leave 10.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AdConfig.adNetwork = "";
        AdConfig.coinsEnabled = "1";
        AdConfig.useCoinsForSkin = 2;
        AdConfig.coins = 10;
        AdConfig.skinName = "Online Kai";
        AdConfig.skinUrl = "https://localhost:8443/skin1.png";
        AdConfig.viewerMode = "0";
    }

    /**
     * SDK_INT is set to a fixed 35 rather than to the value saved before the test.
     */
    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        AdConfig.coins = 0;
        AdConfig.coinsEnabled = "";
        AdConfig.viewerMode = "";
    }

    private static DetailSkinActivityNew start() {
        return Robolectric.buildActivity(DetailSkinActivityNew.class).setup().get();
    }

    /**
     * Polls up to 100 times, 100 ms each, until the balance moves away from before. On timeout it
     * returns quietly and the next assertEquals reports the failure.
     */
    private static void waitForCharge(int before) throws InterruptedException {
        for (int i = 0; i < 100 && AdConfig.coins == before; i++) {
            TestServer.run(100);
        }
    }

    /**
     * Walks the view tree depth first and joins the text of each TextView with a trailing "|"; for
     * a title "A" and a message "B" the result is "A|B|".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Fails at once if the latest dialog is not showing, then returns all the text in its window.
     */
    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return texts(dialog.getWindow().getDecorView());
    }

    /**
     * Returns -1 when no balance was ever saved.
     */
    private static int savedCoins(Context context) {
        return context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("id", -1);
    }

    /**
     * The activity reads AdConfig when it starts, so a second start is needed after switching
     * viewerMode to "1". In that mode the WebView loads viewerBaseUrl followed straight by
     * skinUrl.
     */
    @Test
    public void showsNameAndViewerPage() {
        DetailSkinActivityNew activity = start();
        assertEquals("Online Kai", activity.getTitle().toString());
        assertEquals("Online Kai", ((TextView) activity.findViewById(R.id.txt_judul)).getText().toString());

        AdConfig.viewerMode = "1";
        AdConfig.viewerBaseUrl = "https://localhost:8443/viewer.html?skin=";
        activity = start();
        assertEquals("https://localhost:8443/viewer.html?skin=https://localhost:8443/skin1.png",
                shadowOf((WebView) activity.findViewById(R.id.imgSkin)).getLastLoadedUrl());
    }

    /**
     * The file is named skinName plus ".png" in appDir; the charge leaves 8 in memory and in the
     * preferences.
     */
    @Test
    public void downloadWritesTheServedPngAndChargesCoins() throws Exception {
        DetailSkinActivityNew activity = start();
        activity.findViewById(R.id.tb_download).performClick();
        waitForCharge(10);
        assertEquals(8, AdConfig.coins);
        assertEquals(8, savedCoins(activity));
        assertArrayEquals(Files.readAllBytes(SERVED.toPath()),
                Files.readAllBytes(new File(activity.appDir, "Online Kai.png").toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(activity.getString(R.string.success_download)));
    }

    @Test
    public void failedDownloadClosesTheProgressDialogSaysSoAndChargesNothing() throws Exception {
        AdConfig.skinUrl = "https://localhost:8443/missing.png";
        DetailSkinActivityNew activity = start();
        activity.findViewById(R.id.tb_download).performClick();
        // Taken straight after the click, while the latest dialog is still the progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && progress.isShowing(); i++) {
            TestServer.run(100);
        }
        assertFalse(progress.isShowing());
        assertEquals(activity.getString(R.string.failed_download), ShadowToast.getTextOfLatestToast());
        assertEquals(10, AdConfig.coins);
    }

    /**
     * A balance of 1 is below the price of 2. The negative button opens the reward screen and
     * closes this one, and after waiting no charge or file appears.
     */
    @Test
    public void notEnoughCoinsShowsNoCoinsDialogWhoseButtonOpensReward() throws Exception {
        AdConfig.coins = 1;
        DetailSkinActivityNew activity = start();
        activity.findViewById(R.id.tb_download).performClick();
        assertTrue(dialogTexts().contains(activity.getString(R.string.no_coins)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(RewardActivityNew.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        TestServer.run(300);
        assertEquals(1, AdConfig.coins);
        assertFalse(new File(activity.appDir, "Online Kai.png").exists());
    }

    /**
     * On the default SDK, install shows failed_install, keeps the 10 coins and writes no
     * custom.png.
     */
    @Test
    public void installOnAndroid11ShowsFailedInstallAndChargesNothing() throws Exception {
        DetailSkinActivityNew activity = start();
        activity.findViewById(R.id.tb_install).performClick();
        assertTrue(dialogTexts().contains(activity.getString(R.string.failed_install)));
        TestServer.run(300);
        assertEquals(10, AdConfig.coins);
        assertFalse(new File(activity.minecraftDir, "custom.png").exists());
    }

    /**
     * With SDK 29, install writes the served bytes as custom.png under
     * games/com.mojang/minecraftpe, charges 2, and the success dialog's positive button launches
     * GAME and closes the screen.
     */
    @Test
    public void installBeforeAndroid11WritesCustomPngChargesAndOpensTheGame() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        DetailSkinActivityNew activity = start();
        // The game is registered before the click, because the positive button needs a launchable
        // package.
        installGame(activity.getPackageManager());
        activity.findViewById(R.id.tb_install).performClick();
        waitForCharge(10);
        assertEquals(8, AdConfig.coins);
        assertEquals(8, savedCoins(activity));
        File custom = new File(activity.minecraftDir, "custom.png");
        assertTrue(custom.getPath().contains("games/com.mojang/minecraftpe"));
        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), Files.readAllBytes(custom.toPath()));
        assertTrue(dialogTexts().contains(activity.getString(R.string.install_succes)));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals(GAME, launched.getComponent().getPackageName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Registers the package and a launcher activity with a MAIN/LAUNCHER intent filter in the
     * shadow package manager, so a search for the package's launch activity can find it.
     */
    private static void installGame(PackageManager pm) {
        PackageInfo info = new PackageInfo();
        info.packageName = GAME;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = GAME;
        info.applicationInfo.enabled = true;
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(GAME, GAME + ".MainActivity");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }
}
