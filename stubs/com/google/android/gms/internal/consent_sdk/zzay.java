// Stand-in for the User Messaging Platform SDK internal class (not served): a loaded consent form.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

/**
 * A consent form; showing it shows nothing and reports it dismissed at once.
 */
public class zzay implements ConsentForm {

    public void a(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.a();
    }
}
