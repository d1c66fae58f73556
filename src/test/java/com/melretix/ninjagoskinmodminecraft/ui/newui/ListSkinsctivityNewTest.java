/*
 * Robolectric tests for ListSkinsctivityNew, online from the test server and offline from the
 * bundled asset. The search fields are checked for mixed-case matching, and a query of only spaces
 * or an empty query brings back all three rows. Results are read from the adapter, from the static
 * SkinsAdapter.skins and filteredSkins lists, and from the child views. A tap must copy the row's
 * name and URL into AdConfig and open DetailSkinActivityNew.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.list.SkinsAdapter;
import app.telemetry.AdConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The new skins list: online from the server, offline from the asset, search, tap to detail. */
@RunWith(RobolectricTestRunner.class)
public class ListSkinsctivityNewTest {

    /**
     * AdConfig is static, so adNetwork is cleared before each test.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AdConfig.adNetwork = "";
    }

    /**
     * Reads an on-screen child by index, which matches the adapter position only while the list is
     * scrolled to the top.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.username)).getText().toString();
    }

    /** Runs the main looper until the grid holds count rows (the filter runs on its own thread). */
    private static void waitForRows(ListSkinsctivityNew activity, int count) throws InterruptedException {
        for (int i = 0; i < 100 && activity.recyclerView.getAdapter().getItemCount() != count; i++) {
            TestServer.run(100);
        }
        // One more pass after the loop, so child views catch up with the new count before callers
        // read them. A timeout is not reported here.
        TestServer.run(100);
    }

    @Test
    public void listsServerSkinsSearchNarrowsAndTapOpensDetail() throws Exception {
        ListSkinsctivityNew activity = Robolectric.buildActivity(ListSkinsctivityNew.class).setup().get();
        // Waits for laid-out children, not just adapter items, because name() reads child views.
        for (int i = 0; i < 100 && activity.recyclerView.getChildCount() == 0; i++) {
            TestServer.run(100);
        }
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Online Kai", name(activity.recyclerView, 0));

        ((EditText) activity.findViewById(R.id.edt_search_text)).setText("jAy");
        waitForRows(activity, 1);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Online Jay", SkinsAdapter.filteredSkins.get(0).name);

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search).getActionView();
        // A query of only spaces counts as empty and brings back all three rows.
        search.setQuery("  ", false);
        waitForRows(activity, 3);
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        search.setQuery("cole", false);
        waitForRows(activity, 1);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Online Cole", name(activity.recyclerView, 0));
        search.setQuery("", false);
        waitForRows(activity, 3);

        // The second row is Online Jay, whose image is skin2.png on the test server.
        activity.recyclerView.getChildAt(1).performClick();
        assertEquals("Online Jay", AdConfig.skinName);
        assertEquals("https://localhost:8443/skin2.png", AdConfig.skinUrl);
        assertEquals(DetailSkinActivityNew.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineListsTheAssetSkins() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the list comes from the bundled asset. It is filled during setup,
        // so no waiting is needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        ListSkinsctivityNew activity = Robolectric.buildActivity(ListSkinsctivityNew.class).setup().get();
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("Kai", SkinsAdapter.skins.get(0).name);
        assertEquals("https://localhost:8443/skin1.png", SkinsAdapter.skins.get(0).url);
    }
}
