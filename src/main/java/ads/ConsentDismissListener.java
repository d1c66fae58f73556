/*
 * On dismissal of the consent form, builds a CallbackAdapter over the activity with which 0 and an
 * IndexedHandler with 0, then passes both to a on the object from zzd.a(activity).c().
 */
package ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.ump.ConsentForm;

import handlers.IndexedHandler;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final Activity activity;

    public ConsentDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        CallbackAdapter callbackAdapter = new CallbackAdapter(activity, 0);
        IndexedHandler handler = new IndexedHandler(0);
        zzd.a(activity)
                .c()
                .a(callbackAdapter, handler);
    }
}
