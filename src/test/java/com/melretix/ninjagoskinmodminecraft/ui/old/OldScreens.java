package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.telemetry.AdConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's steps the old-screen tests share (not a test): open a list from the local server, tap a row,
 * set and reset the coin values, wait for a download's charge.
 */
public final class OldScreens {
    private OldScreens() {
    }

    /** Opens a list screen and waits until the server's three rows are laid out. */
    public static Activity openList(Class<? extends Activity> screen) throws Exception {
        TestServer.start();
        Activity list = Robolectric.buildActivity(screen).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && (rows.getAdapter() == null || rows.getChildCount() == 0); i++) {
            TestServer.run(100);
        }
        assertEquals(3, rows.getAdapter().getItemCount());
        return list;
    }

    /** Taps a row of the list and starts the detail screen the tap asks for. */
    public static <T extends Activity> T openDetail(Class<? extends Activity> screen, int row, Class<T> detail)
            throws Exception {
        Activity list = openList(screen);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.getChildAt(row).findViewById(R.id.linearLayout).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        assertEquals(row, intent.getIntExtra("position", -1));
        return Robolectric.buildActivity(detail, intent).setup().get();
    }

    /** Coins on, a balance of 10 and a price of 2 for skins, 3 for maps and add-ons. */
    static void setCoins() {
        AdConfig.coinsEnabled = "1";
        AdConfig.coins = 10;
        AdConfig.useCoinsForSkin = 2;
        AdConfig.useCoinsForMaps = AdConfig.useCoinsForAddon = 3;
    }

    static void resetCoins() {
        AdConfig.coinsEnabled = "";
        AdConfig.coins = AdConfig.useCoinsForSkin = AdConfig.useCoinsForMaps = AdConfig.useCoinsForAddon = 0;
    }

    /** Runs the main looper until the balance leaves 10 (a download charged it) or 10 s pass. */
    static void waitForCharge() throws InterruptedException {
        for (int i = 0; i < 100 && AdConfig.coins == 10; i++) {
            TestServer.run(100);
        }
    }

    static byte[] bytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    static byte[] served(String name) throws IOException {
        return bytes(new File("stubs/server/data", name));
    }
}
