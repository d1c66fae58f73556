/*
 * One Robolectric test of ListMapActivityNew. It waits for three server maps, narrows them to one
 * with the search field, then taps that row. It then starts DetailMapsActivityNew from the
 * captured intent and checks the title and downloadUrl of the tapped map, so the data must go
 * through the intent and not only through the list's state.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The new maps list from the server, its search, and a tap opening that map's detail. */
@RunWith(RobolectricTestRunner.class)
public class ListMapActivityNewTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void listsServerMapsSearchesAndTapOpensDetailOfThatMap() throws Exception {
        ListMapActivityNew list = Robolectric.buildActivity(ListMapActivityNew.class).setup().get();
        // Gives the server fetch time before the row count is read.
        TestServer.run(2000);
        RecyclerView rv = list.recyclerView;
        assertEquals(3, rv.getAdapter().getItemCount());

        ((EditText) list.findViewById(R.id.edt_search_text)).setText("sky");
        TestServer.run(500);
        assertEquals(1, rv.getAdapter().getItemCount());
        // A layout pass at a fixed size is needed before a view holder exists for position 0.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertEquals("Online Sky Castle", ((TextView) row.itemView.findViewById(R.id.username)).getText().toString());
        row.itemView.findViewById(R.id.linearLayout).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailMapsActivityNew.class.getName(), next.getComponent().getClassName());
        DetailMapsActivityNew detail = Robolectric.buildActivity(DetailMapsActivityNew.class, next).setup().get();
        assertEquals("Online Sky Castle", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
        // The second server map's zip URL must reach the detail screen.
        assertEquals("https://localhost:8443/map2.zip", detail.downloadUrl);
    }
}
