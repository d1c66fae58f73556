/*
 * Robolectric tests for MainActivityNew. They check the startup permission request, that the skins
 * fragment shows first and lists server skins, and that each card swaps the fragment in
 * frameFragment and highlights itself. They also check that the coins card opens the reward screen
 * and that the rate dialog links to the store. Fragment swaps and dialog clicks are followed by
 * idling the main looper, because their results only appear after queued work runs.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.telemetry.AdConfig;
import fragments.AddonsFragment;
import fragments.MapsFragment;
import fragments.SkinsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new home: skins tab first, the three cards, the coins card, permission and rater. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AdConfig.adNetwork = "";
    }

    /**
     * Whatever fragment currently sits in the frameFragment container.
     */
    private static Fragment shown(MainActivityNew activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameFragment);
    }

    @Test
    public void opensOnSkinsTabListingServerSkinsAndItsButtonOpensTheList() throws Exception {
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // The permission request at startup uses request code 112.
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        SkinsFragment fragment = (SkinsFragment) shown(activity);
        RecyclerView list = fragment.recyclerView;
        // Polls until the fragment's list has laid-out children, for at most 100 runs of 100 ms.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            TestServer.run(100);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Online Kai", ((TextView) list.getChildAt(0).findViewById(R.id.username)).getText().toString());

        // The fragment's own button opens the full skins list.
        fragment.getView().findViewById(R.id.btnOpenList).performClick();
        assertEquals(ListSkinsctivityNew.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each card shows its fragment and takes the cardview colour while the other two go white.
     * Going back to skins checks that the highlight moves back too.
     */
    @Test
    public void cardClickSwapsFragmentAndColours() {
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        int chosen = activity.getResources().getColor(R.color.cardview);
        int white = activity.getResources().getColor(R.color.white);

        activity.findViewById(R.id.cdAddons).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof AddonsFragment);
        assertColours(activity, white, chosen, white);

        activity.findViewById(R.id.cdMaps).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MapsFragment);
        assertColours(activity, white, white, chosen);

        activity.findViewById(R.id.cdSkins).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof SkinsFragment);
        assertColours(activity, chosen, white, white);
    }

    /**
     * Compares the default colour of each card's background ColorStateList, in the order skins,
     * add-ons, maps.
     */
    private static void assertColours(Activity activity, int skins, int addons, int maps) {
        assertEquals(skins, ((CardView) activity.findViewById(R.id.cdSkins)).getCardBackgroundColor().getDefaultColor());
        assertEquals(addons, ((CardView) activity.findViewById(R.id.cdAddons)).getCardBackgroundColor().getDefaultColor());
        assertEquals(maps, ((CardView) activity.findViewById(R.id.cdMaps)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void coinsCardOpensRewardScreen() {
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // The coins card is reached by position, as the first child of the layout root, so the
        // test depends on that layout order.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        assertEquals(RewardActivityNew.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withPermissionTheRaterOpensTheStorePage() {
        // Storage permission is granted before start; in this test the latest dialog after setup
        // must be the rate dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getData().toString());
    }
}
