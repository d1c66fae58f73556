// Stand-in for the User Messaging Platform SDK class (not served): the consent form load listeners.
package com.google.android.ump;

import com.google.android.gms.internal.consent_sdk.zzay;

/**
 * The listeners a consent form load reports to.
 */
public final class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void b(zzay form);
    }

    /**
     * The stand-in load never fails, so nothing is called on it.
     */
    public interface OnConsentFormLoadFailureListener {
    }
}
