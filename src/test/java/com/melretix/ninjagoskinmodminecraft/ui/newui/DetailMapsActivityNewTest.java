/*
 * Robolectric tests that drive DetailMapsActivityNew by clicking its download and install buttons,
 * then check the bytes written, the balance in AdConfig.coins, the balance saved as int "id" in
 * the "Settings" preferences, and the last dialog's title. AdConfig is static and shared, so setUp
 * puts back a known balance and price before each test. Tests that need the pre-Android 11 install
 * path set Build.VERSION.SDK_INT to 29 by reflection and restore it in a finally block so other
 * tests keep the real value. After each click the tests call TestServer.run before asserting on
 * the results.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.telemetry.AdConfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map detail's download and install paid in coins, and the not-enough-coins dialog. */
@RunWith(RobolectricTestRunner.class)
public class DetailMapsActivityNewTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so the zips built here
     * never leak between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every charge below is worked from these numbers: balance 10, maps cost 3, so one paid action
     * leaves 10 - 3 = 7.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AdConfig.coinsEnabled = "1";
        AdConfig.coins = 10;
        AdConfig.useCoinsForMaps = 3;
    }

    /**
     * Reads the title through appcompat's alertTitle view id, so it only works for dialogs built
     * with an appcompat title.
     */
    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * Returns -1 when nothing was saved, which keeps "never saved" apart from a saved balance of
     * 0.
     */
    static int settingsCoins(android.content.Context c) {
        return c.getSharedPreferences("Settings", 0).getInt("id", -1);
    }

    /**
     * Expected balances: 15 - 3 = 12 after the first download and 12 - 3 = 9 after the second,
     * which proves the saved 15 replaced the 10 from setUp.
     */
    @Test
    public void downloadAfterRestartChargesSavedBalanceRunsAgainAndCloseEnds() throws Exception {
        AdConfig.selectedMapTitle = "Castle";
        AdConfig.selectedMapDownloadUrl = "https://localhost:8443/map1.zip";
        // A restart: the splash set COINS (10), the balance saved before it is 15.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("id", 15).commit();
        // MainActivityNew has to run before the detail screen; the asserts below expect 12 rather
        // than 10 - 3 = 7, so starting it is what brings in the saved 15.
        Robolectric.buildActivity(MainActivityNew.class).setup();
        DetailMapsActivityNew detail = Robolectric.buildActivity(DetailMapsActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_download).performClick();
        TestServer.run(2000);

        // The file is named from selectedMapTitle plus ".zip" and must match the served file byte
        // for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/map1.zip").toPath()),
                Files.readAllBytes(new File(detail.downloadDir, "Castle.zip").toPath()));
        assertEquals(12, AdConfig.coins);
        // Clicking again on the same screen must download and charge again, not stop after the
        // first success.
        detail.findViewById(R.id.tb_download).performClick();
        TestServer.run(2000);
        assertEquals(9, AdConfig.coins);
        assertEquals(9, settingsCoins(detail));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.download_succes), title(dialog));
        // The negative button of the success dialog closes the detail screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.run(100);
        assertTrue(detail.isFinishing());
    }

    /**
     * The zip holds a top-level file and a file in a subfolder, so extraction has to create
     * folders as well as copy bytes.
     */
    @Test
    public void installBeforeAndroid11ExtractsZipIntoWorldsFolder() throws Exception {
        File zip = tmp.newFile("world.zip");
        byte[] level = "level-data".getBytes();
        // 3000 bytes of cycling values, so a shortened or reordered copy fails the byte
        // comparison.
        byte[] db = new byte[3000];
        for (int i = 0; i < db.length; i++) {
            db[i] = (byte) i;
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("level.dat"));
            out.write(level);
            out.putNextEntry(new ZipEntry("db/000001.ldb"));
            out.write(db);
        }
        AdConfig.selectedMapTitle = "Made World";
        // A file: URI lets the install read the local zip instead of fetching it from the test
        // server.
        AdConfig.selectedMapDownloadUrl = zip.toURI().toString();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            DetailMapsActivityNew detail = Robolectric.buildActivity(DetailMapsActivityNew.class).setup().get();
            detail.findViewById(R.id.tb_install).performClick();
            TestServer.run(2000);

            // Entries go into a folder named after the map title inside external storage's
            // minecraftWorlds folder.
            File world = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds/Made World");
            assertArrayEquals(level, Files.readAllBytes(new File(world, "level.dat").toPath()));
            assertArrayEquals(db, Files.readAllBytes(new File(world, "db/000001.ldb").toPath()));
            // A successful install saves 10 - 3 = 7.
            assertEquals(7, settingsCoins(detail));
            assertEquals(detail.getString(R.string.install_succes), title(ShadowDialog.getLatestDialog()));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Runs twice on one screen, so a failed install must neither charge coins nor block a later
     * attempt.
     */
    @Test
    public void installOfAFileThatIsNoZipSaysItFailedChargesNothingAndRunsAgain() throws Exception {
        File zip = tmp.newFile("broken.zip");
        Files.write(zip.toPath(), "no zip".getBytes());
        AdConfig.selectedMapDownloadUrl = zip.toURI().toString();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            DetailMapsActivityNew detail = Robolectric.buildActivity(DetailMapsActivityNew.class).setup().get();
            for (int run = 0; run < 2; run++) {
                detail.findViewById(R.id.tb_install).performClick();
                TestServer.run(2000);
                Dialog failed = ShadowDialog.getLatestDialog();
                assertTrue(failed.isShowing());
                assertEquals(detail.getString(R.string.failed_install), title(failed));
                assertEquals(10, AdConfig.coins);
                // The dialog is dismissed so that the next run's dialog is the latest one and
                // still has to be showing.
                failed.dismiss();
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * SDK_INT is left unchanged here, and the install must fail without touching the balance of
     * 10.
     */
    @Test
    public void installOnAndroid11ShowsFailedInstallAndChargesNothing() throws Exception {
        DetailMapsActivityNew detail = Robolectric.buildActivity(DetailMapsActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_install).performClick();
        TestServer.run(300);
        assertEquals(detail.getString(R.string.failed_install), title(ShadowDialog.getLatestDialog()));
        assertEquals(10, AdConfig.coins);
    }

    /**
     * A balance of 2 is below the price of 3, so the download button shows the no-coins dialog
     * instead of downloading.
     */
    @Test
    public void notEnoughCoinsDialogButtonOpensReward() throws Exception {
        AdConfig.coins = 2;
        DetailMapsActivityNew detail = Robolectric.buildActivity(DetailMapsActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_download).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.no_coins), title(dialog));
        assertEquals(detail.getString(R.string.watch_ads), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.run(100);

        assertEquals(RewardActivityNew.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Opening the reward screen must not change the balance.
        assertEquals(2, AdConfig.coins);
    }
}
