/*
 * One Robolectric test of ListAddonsActivityNew. It waits for the server list of three add-ons and
 * narrows it with the text field, then with the toolbar SearchView. It then taps the only row and
 * starts DetailAddonsActivityNew from the exact intent that was sent, so the detail gets the same
 * extras. The detail must show the tapped add-on's title, and AdConfig must hold that add-on's
 * behaviour pack URL.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import android.content.Intent;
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

import app.telemetry.AdConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The new add-ons list from the server, its two searches, and a tap opening that add-on's detail. */
@RunWith(RobolectricTestRunner.class)
public class ListAddonsActivityNewTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * A RecyclerView only binds view holders after a layout pass, so it is measured and laid out
     * at a fixed 1000x2000 first. Without this, findViewHolderForAdapterPosition(0) would return
     * null.
     */
    private static String firstTitle(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.username)).getText().toString();
    }

    @Test
    public void listsServerAddonsSearchesAndTapOpensDetailOfThatAddon() throws Exception {
        ListAddonsActivityNew list = Robolectric.buildActivity(ListAddonsActivityNew.class).setup().get();
        TestServer.run(2000);
        RecyclerView rv = list.recyclerView;
        assertEquals(3, rv.getAdapter().getItemCount());

        ((EditText) list.findViewById(R.id.edt_search_text)).setText("dragon");
        // The text field filter is checked by item count, then by the title of the only row.
        TestServer.run(500);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Online Dragon Mobs", firstTitle(rv));

        // The second search goes through the toolbar menu's SearchView. setQuery with false does
        // not submit, so the filter has to react to text changes.
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        search.setQuery("spinjitzu", false);
        TestServer.run(500);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Online Spinjitzu Tools", firstTitle(rv));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearLayout).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailAddonsActivityNew.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent so the detail sees what the list passed in.
        DetailAddonsActivityNew detail = Robolectric.buildActivity(DetailAddonsActivityNew.class, next).setup().get();
        assertEquals("Online Spinjitzu Tools", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
        assertEquals("https://localhost:8443/addon3_behavior.mcpack", AdConfig.selectedAddonMcpackUrl);
    }
}
