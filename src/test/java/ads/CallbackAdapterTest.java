/*
 * Runs CallbackAdapter under Robolectric in two settings. The first is a BottomSheetDragHandleView
 * whose fields are set by hand. The second is an activity whose consent status is kept in
 * preferences. step builds a fresh handle and behaviour for each case, so no case sees another's
 * state. The consent test needs AdsInitializer.initialize to run first, so that
 * AdsInitializer.instance and its store exist before a status is written.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.ump.ConsentForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * CallbackAdapter's deciding branches: the drag handle's bottom-sheet steps and the consent check.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /** Clicks a handle on a sheet in {@code state}; returns the state reached. */
    private static int step(int state, boolean skipHalf, boolean h) {
        Context context = RuntimeEnvironment.getApplication();
        BottomSheetDragHandleView handle = new BottomSheetDragHandleView(context);
        // Every call makes a new behaviour and writes e.J, e.b, h and g_3 directly, so the value
        // returned depends only on the three arguments.
        handle.e = new BottomSheetBehavior();
        handle.e.J = state;
        handle.e.b = skipHalf;
        handle.h = h;
        handle.g_3 = true;
        // perform must return true here; the value read back from e.J afterwards is whatever
        // perform left there.
        assertTrue(new CallbackAdapter(handle, 0).perform(handle, null));
        return handle.e.J;
    }

    @Test
    public void handleStepsTheSheet() {
        assertEquals(6, step(4, false, false));
        assertEquals(4, step(3, true, false));
        assertEquals(3, step(6, false, true));
        // A handle left with its default fields: perform returns false for it, and e.J still reads
        // 4 afterwards.
        BottomSheetDragHandleView off = new BottomSheetDragHandleView(RuntimeEnvironment.getApplication());
        off.e = new BottomSheetBehavior();
        assertFalse(new CallbackAdapter(off, 0).perform(off, null));
        assertEquals(4, off.e.J);
    }

    @Test
    public void consentFormShownOnlyForStatusTwo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsInitializer.initialize(activity, "ADMOB", "");
        int[] shown = new int[1];
        // Counts calls to a instead of showing anything, so the test needs no real consent form.
        zzay form = new zzay() {
            @Override
            public void a(Activity a, ConsentForm.OnConsentFormDismissedListener listener) {
                shown[0]++;
            }
        };
        // b runs once for each stored status, and commit writes at once so each status is in place
        // first. A total count of 1 means only one of the two statuses reached a.
        for (int status : new int[] {0, 2}) {
            AdsInitializer.instance.store.preferences.edit().putInt("consent_status", status).commit();
            new CallbackAdapter(activity, 0).b(form);
        }
        assertEquals(1, shown[0]);
    }
}
