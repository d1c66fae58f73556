/*
 * Checks that each old list screen (skins, maps, add-ons) opens with the server's three rows
 * through OldScreens.openList and that its search box narrows them. The search helper types a
 * query and then polls the grid's adapter until it holds the expected number of rows.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.BehaviorAdapter;
import app.adapter.MapAdapter;
import app.adapter.SkinAdapter;

import static org.junit.Assert.assertEquals;

/**
 * The old list screens (skins, maps, add-ons): filled from the local server and searched.
 */
@RunWith(RobolectricTestRunner.class)
public class OldListsTest {

    /** Types into the search box and waits (up to 5 s) for the grid to show the expected count. */
    private static void search(Activity list, String text, int expected) throws InterruptedException {
        ((EditText) list.findViewById(R.id.edt_search_text)).setText(text);
        // The adapter is read after typing and polled up to 50 × 100 ms, because the filtered rows
        // do not appear immediately.
        RecyclerView.Adapter<?> rows = ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        for (int i = 0; i < 50 && rows.getItemCount() != expected; i++) {
            TestServer.run(100);
        }
        assertEquals(expected, rows.getItemCount());
    }

    @Test
    public void skinsFromServerAndSearch() throws Exception {
        Activity list = OldScreens.openList(ListSkinsActivity.class);
        // "JAY" matches "Online Jay", so the search ignores case.
        search(list, "JAY", 1);
        // visibleItems is a static list on the adapter that holds the rows the filter left.
        assertEquals("Online Jay", SkinAdapter.visibleItems.get(0).name);
        // A query of only spaces brings back all three rows.
        search(list, "  ", 3);
    }

    @Test
    public void mapsFromServerAndSearch() throws Exception {
        Activity list = OldScreens.openList(ListMapActivity.class);
        search(list, "castle", 1);
        assertEquals("Online Sky Castle", MapAdapter.visibleItems.get(0).name);
    }

    @Test
    public void addonsFromServerAndSearch() throws Exception {
        Activity list = OldScreens.openList(ListAddonsActivity.class);
        search(list, "dragon", 1);
        assertEquals("Online Dragon Mobs", BehaviorAdapter.visibleItems.get(0).name);
    }
}
