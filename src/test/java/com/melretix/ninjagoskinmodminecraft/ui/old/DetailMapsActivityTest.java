/*
 * Checks the old map detail screen. A download saves map1.zip's bytes into appDir and charges 3
 * coins. With SDK_INT forced to 29, install extracts every file of map2.zip into a folder named
 * after the map under targetDir and charges the price again on a second run; the dialog's Open
 * button then starts the game's launcher activity and closes the screen. An install whose file is
 * not a zip shows the failed_install dialog and leaves the balance at 10. Because SDK_INT is a
 * static field changed by reflection, its real value is kept per instance and restored in
 * tearDown.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.telemetry.AdConfig;

import static com.melretix.ninjagoskinmodminecraft.ui.old.OldScreens.bytes;
import static com.melretix.ninjagoskinmodminecraft.ui.old.OldScreens.openDetail;
import static com.melretix.ninjagoskinmodminecraft.ui.old.OldScreens.served;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old map detail: the download writes the zip's bytes and charges coins; below Android 11 the install
 * extracts the zip's files into the game's minecraftWorlds folder and its dialog's Open starts the game.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailMapsActivityTest {
    /**
     * Read when each test instance is created, before any test overrides it.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void setUp() {
        OldScreens.setCoins();
    }

    @After
    public void tearDown() {
        OldScreens.resetCoins();
        // Without this, the forced SDK 29 would stay in Build.VERSION for every later test in the
        // same run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void downloadWritesZipAndChargesCoins() throws Exception {
        DetailMapsActivity detail = openDetail(ListMapActivity.class, 0, DetailMapsActivity.class);
        detail.findViewById(R.id.tb_download).performClick();
        OldScreens.waitForCharge();
        // Row 0 is served as map1.zip and is saved under the map's name.
        assertArrayEquals(served("map1.zip"), bytes(new File(detail.appDir, "Online Ninja Temple.zip")));
        assertEquals(7, AdConfig.coins);
        assertEquals(7, detail.getSharedPreferences("Settings", 0).getInt("id", -1));
    }

    @Test
    public void installBelowAndroid11ExtractsWorldRunsAgainAndOpensGame() throws Exception {
        // An SDK level below 30 selects the install branch that extracts into the game's worlds
        // folder.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        DetailMapsActivity detail = openDetail(ListMapActivity.class, 1, DetailMapsActivity.class);
        detail.findViewById(R.id.tb_install).performClick();
        OldScreens.waitForCharge();
        // Install keeps the progress dialog up while it downloads and extracts, so the loop waits
        // for it to close, for at most 100 × 100 ms.
        for (int i = 0; i < 100 && detail.progressDialog.isShowing(); i++) {
            TestServer.run(100);
        }
        assertFalse(detail.progressDialog.isShowing());
        assertEquals(7, AdConfig.coins);
        // Row 1 is map2.zip. Each non-directory entry must appear under the world folder with
        // equal bytes; directory entries are skipped because they hold no content.
        File world = new File(detail.targetDir, "Online Sky Castle");
        try (ZipFile zip = new ZipFile(new File("stubs/server/data/map2.zip"))) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                if (!entry.isDirectory()) {
                    assertArrayEquals(entry.getName(), zip.getInputStream(entry).readAllBytes(),
                            bytes(new File(world, entry.getName())));
                }
            }
        }
        // A second install of the same map is charged again, 7 - 3 = 4, so this loop waits for the
        // balance to leave 7 instead of waiting on the progress dialog.
        detail.findViewById(R.id.tb_install).performClick();
        for (int i = 0; i < 100 && AdConfig.coins == 7; i++) {
            TestServer.run(100);
        }
        assertEquals(4, AdConfig.coins);
        // The game's activity is registered with a MAIN/LAUNCHER filter on the shadow package
        // manager, so the dialog's Open button can find something to launch.
        ComponentName game = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(game, launcher);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.run(100);
        assertEquals(game, shadowOf(detail).getNextStartedActivity().getComponent());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void installOfAFileThatIsNoZipSaysItFailedAndChargesNothing() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        DetailMapsActivity detail = openDetail(ListMapActivity.class, 1, DetailMapsActivity.class);
        // Pointing mapUrl at a PNG from the local server makes the zip extraction fail.
        detail.mapUrl = "https://localhost:8443/skin1.png";
        detail.findViewById(R.id.tb_install).performClick();
        // The loop waits for an AlertDialog to become the latest dialog, because failure replaces
        // the progress dialog with the failed_install alert.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            TestServer.run(100);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.failed_install),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(detail.progressDialog.isShowing());
        // A failed install leaves the balance of 10 set by setCoins.
        assertEquals(10, AdConfig.coins);
    }
}
