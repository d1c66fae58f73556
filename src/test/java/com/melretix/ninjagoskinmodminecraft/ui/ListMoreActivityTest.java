/*
 * Opens ListMoreActivity and reads the titles bound into the RecyclerView rows. Each test either
 * runs against the local server or starts with no active network. open clears the network before
 * setup, then waits 3 s online or 200 ms offline for the list to fill. AdConfig.apiUrl is static,
 * so its value is saved when the test object is made and put back after each test.
 */
package com.melretix.ninjagoskinmodminecraft.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.telemetry.AdConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "More" list: from the server, from the asset when offline, and a tap opening the item's link. */
@RunWith(RobolectricTestRunner.class)
public class ListMoreActivityTest {
    /**
     * Read before any test changes it, so tearDown can restore the value that the error test
     * overrides.
     */
    private final String apiUrl = AdConfig.apiUrl;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        AdConfig.apiUrl = apiUrl;
    }

    private ListMoreActivity open(boolean online) throws Exception {
        ActivityController<ListMoreActivity> controller = Robolectric.buildActivity(ListMoreActivity.class);
        // The network is cleared before setup so that the activity sees no connection from the
        // moment it starts.
        if (!online) {
            ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        ListMoreActivity activity = controller.setup().get();
        TestServer.run(online ? 3000 : 200);
        return activity;
    }

    private static List<String> titles(ListMoreActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        // Only attached child views are counted, so titles lists the rows laid out on screen; all
        // three entries fit here.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.username)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listFromServerShowsEachTitle() throws Exception {
        assertEquals(Arrays.asList("Online Skin Maker", "Online Map Explorer", "Online Addon Pack"), titles(open(true)));
    }

    @Test
    public void serverErrorIsToasted() throws Exception {
        // A path the server has no file for, so the request fails and the expected toast starts
        // with Error.
        AdConfig.apiUrl = "https://localhost:8443/missing.json";
        open(true);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void offlineListFromAssetAndTapOpensLink() throws Exception {
        ListMoreActivity activity = open(false);
        assertEquals(Arrays.asList("Skin Maker", "Map Explorer", "Addon Pack"), titles(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Index 1 is the second row, Map Explorer, and a tap on it is expected to open more2.html.
        View item = list.getChildAt(1).findViewById(R.id.linearLayout);
        item.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://localhost:8443/more2.html", intent.getDataString());
    }
}
