/*
 * Checks that downloading an add-on from the old detail screen saves the served addon3.zip byte
 * for byte and takes the add-on price from the balance. OldScreens.setCoins sets a balance of 10
 * with add-ons at 3 coins, and resetCoins clears those static values after each test.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import com.melretix.ninjagoskinmodminecraft.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.telemetry.AdConfig;

import static com.melretix.ninjagoskinmodminecraft.ui.old.OldScreens.bytes;
import static com.melretix.ninjagoskinmodminecraft.ui.old.OldScreens.openDetail;
import static com.melretix.ninjagoskinmodminecraft.ui.old.OldScreens.served;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The old add-on detail: the download writes the add-on zip's bytes and charges coins.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailBehaviorActivityTest {

    @Before
    public void setUp() {
        OldScreens.setCoins();
    }

    @After
    public void tearDown() {
        OldScreens.resetCoins();
    }

    @Test
    public void downloadWritesZipAndChargesCoins() throws Exception {
        // Row 2 is the third of the three listed add-ons, which the server serves as addon3.zip.
        DetailBehaviorActivity detail = openDetail(ListAddonsActivity.class, 2, DetailBehaviorActivity.class);
        detail.findViewById(R.id.tb_download).performClick();
        // The looper runs until the balance leaves 10; 10 - 3 = 7 must then hold in both the
        // static field and the "Settings" preference.
        OldScreens.waitForCharge();
        assertArrayEquals(served("addon3.zip"), bytes(new File(detail.rootFolder, "Online Spinjitzu Tools.zip")));
        assertEquals(7, AdConfig.coins);
        assertEquals(7, detail.getSharedPreferences("Settings", 0).getInt("id", -1));
    }
}
