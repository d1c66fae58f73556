/*
 * Checks the old skin detail screen. With a balance of 10 and a skin price of 2, a download saves
 * skin2.png's bytes in appFolder under the skin's name and leaves 8 coins. With a balance of 1,
 * the download tap instead shows the enough_coins dialog. Its positive button closes both the
 * detail and the list screen, charges nothing and writes no file.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.content.DialogInterface;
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

import java.io.File;

import app.telemetry.AdConfig;

import static com.melretix.ninjagoskinmodminecraft.ui.old.OldScreens.bytes;
import static com.melretix.ninjagoskinmodminecraft.ui.old.OldScreens.openDetail;
import static com.melretix.ninjagoskinmodminecraft.ui.old.OldScreens.served;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The old skin detail: the download writes the skin's bytes and charges coins; too few coins ask first.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailSkinActivityTest {

    @Before
    public void setUp() {
        OldScreens.setCoins();
    }

    @After
    public void tearDown() {
        OldScreens.resetCoins();
    }

    @Test
    public void downloadWritesSkinAndChargesCoins() throws Exception {
        // Row 1 is "Online Jay", served as skin2.png.
        DetailSkinActivity detail = openDetail(ListSkinsActivity.class, 1, DetailSkinActivity.class);
        detail.findViewById(R.id.tb_download).performClick();
        OldScreens.waitForCharge();
        assertArrayEquals(served("skin2.png"), bytes(new File(detail.appFolder, "Online Jay.png")));
        assertEquals(8, AdConfig.coins);
        assertEquals(8, detail.getSharedPreferences("Settings", 0).getInt("id", -1));
    }

    @Test
    public void tooFewCoinsAskAndGetCoinsClosesListAndDetail() throws Exception {
        // A balance of 1 is below the skin price of 2 set by setCoins.
        AdConfig.coins = 1;
        DetailSkinActivity detail = openDetail(ListSkinsActivity.class, 0, DetailSkinActivity.class);
        detail.findViewById(R.id.tb_download).performClick();
        // The dialog is read straight after the tap without running the looper, so it is shown
        // synchronously.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.enough_coins),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.run(100);
        assertTrue(detail.isFinishing());
        // skinsActivity is a static on ListSkinsActivity that refers to the list screen openDetail
        // opened, which lets the test check that the list was closed too.
        assertTrue(ListSkinsActivity.skinsActivity.isFinishing());
        assertEquals(1, AdConfig.coins);
        // Row 0's file, "Online Kai.png", must not have been written.
        assertFalse(new File(detail.appFolder, "Online Kai.png").exists());
    }
}
