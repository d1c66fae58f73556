/*
 * Exercises the download and install buttons of DetailAddonsActivityNew, with coin payment and the
 * not-enough-coins dialog. setUp sets 10 coins, a cost of 3 and addon URLs on the local server.
 * Each test checks the saved bytes against the served stub files, the coins in AdConfig and the
 * balance settingsCoins reads back, and the dialog or toast shown. The install tests set the
 * static Build.VERSION.SDK_INT to 29 by reflection and restore it in finally so the value does not
 * carry into later tests.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import app.telemetry.AdConfig;

import static com.melretix.ninjagoskinmodminecraft.ui.newui.DetailMapsActivityNewTest.settingsCoins;
import static com.melretix.ninjagoskinmodminecraft.ui.newui.DetailMapsActivityNewTest.title;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The add-on detail's download and install paid in coins, and the not-enough-coins dialog. */
@RunWith(RobolectricTestRunner.class)
public class DetailAddonsActivityNewTest {
    /**
     * Runs before every test, so each starts with 10 coins, a cost of 3 and the title Ninja, which
     * becomes the saved file names.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AdConfig.coinsEnabled = "1";
        AdConfig.coins = 10;
        AdConfig.useCoinsForAddon = 3;
        AdConfig.selectedAddonTitle = "Ninja";
        AdConfig.selectedAddonDownloadUrl = "https://localhost:8443/addon1.zip";
        AdConfig.selectedAddonMcpackUrl = "https://localhost:8443/addon1_behavior.mcpack";
    }

    /**
     * Reads the stub file the server sends, so a byte-for-byte match shows the download was
     * written in full.
     */
    private static byte[] served(String name) throws Exception {
        return Files.readAllBytes(new File("stubs/server/data", name).toPath());
    }

    @Test
    public void downloadSavesZipAndChargesCoins() throws Exception {
        DetailAddonsActivityNew detail = Robolectric.buildActivity(DetailAddonsActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_download).performClick();
        TestServer.run(2000);

        assertArrayEquals(served("addon1.zip"), Files.readAllBytes(new File(detail.appDownloadDir, "Ninja.zip").toPath()));
        // 10 − 3 = 7 in memory; settingsCoins shows that the same 7 was saved.
        assertEquals(7, AdConfig.coins);
        assertEquals(7, settingsCoins(detail));
        assertEquals(detail.getString(R.string.download_succes), title(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void installBeforeAndroid11SavesPacksChargesAndOpensGame() throws Exception {
        // Registers a fake game package with a launcher activity, so the success dialog's button
        // has an activity to open.
        ShadowPackageManager pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        pm.installPackage(game);
        ComponentName main = new ComponentName(game.packageName, game.packageName + ".MainActivity");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        int sdk = Build.VERSION.SDK_INT;
        // 29 is below Android 11 (API 30), the branch this test is named for.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            DetailAddonsActivityNew detail = Robolectric.buildActivity(DetailAddonsActivityNew.class).setup().get();
            detail.findViewById(R.id.tb_install).performClick();
            TestServer.run(2000);

            assertArrayEquals(served("addon1_behavior.mcpack"),
                    Files.readAllBytes(new File(detail.behaviorPacksDir, "Ninja.mcpack").toPath()));
            assertArrayEquals(served("addon1.zip"),
                    Files.readAllBytes(new File(detail.resourcePacksDir, "Ninja..mcpack").toPath()));
            // Each of the install's two downloads charges the cost, as the code does.
            assertEquals(4, settingsCoins(detail));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(detail.getString(R.string.install_succes), title(dialog));
            // The positive button is expected to start the game's launcher activity, checked by
            // its component.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestServer.run(100);
            assertEquals(main, shadowOf(detail).getNextStartedActivity().getComponent());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void failedInstallClosesBothProgressDialogsSaysSoAndChargesNothing() throws Exception {
        // Both URLs point to a file the server does not have, so both downloads fail.
        AdConfig.selectedAddonDownloadUrl = AdConfig.selectedAddonMcpackUrl = "https://localhost:8443/missing.mcpack";
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            DetailAddonsActivityNew detail = Robolectric.buildActivity(DetailAddonsActivityNew.class).setup().get();
            detail.findViewById(R.id.tb_install).performClick();
            TestServer.run(2000);

            // Only the two progress dialogs were shown, so no success dialog appeared.
            assertEquals(2, ShadowDialog.getShownDialogs().size());
            for (Dialog progress : ShadowDialog.getShownDialogs()) {
                assertFalse(progress.isShowing());
            }
            assertEquals(detail.getString(R.string.failed_download), ShadowToast.getTextOfLatestToast());
            // Still 10, since no download finished.
            assertEquals(10, AdConfig.coins);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void notEnoughCoinsDialogButtonOpensReward() throws Exception {
        // 2 is below the cost of 3, so the no_coins dialog is already showing right after the
        // click, with no looper run.
        AdConfig.coins = 2;
        DetailAddonsActivityNew detail = Robolectric.buildActivity(DetailAddonsActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_install).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.no_coins), title(dialog));
        assertEquals(detail.getString(R.string.watch_ads), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.run(100);

        assertEquals(RewardActivityNew.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Opening the reward screen leaves the balance unchanged.
        assertEquals(2, AdConfig.coins);
    }
}
