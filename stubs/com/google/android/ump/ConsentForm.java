// Stand-in for the User Messaging Platform SDK type (not served): a consent form.
package com.google.android.ump;

/**
 * A consent form and the listener told when it is dismissed.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void a();
    }
}
