// Stand-in for the User Messaging Platform SDK internal class (not served): the consent form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Loads a consent form; the stand-in loads nothing and calls neither listener.
 */
public final class zzd {

    public static zzd a(Context context) {
        return new zzd();
    }

    public zzd c() {
        return this;
    }

    public void a(UserMessagingPlatform.OnConsentFormLoadSuccessListener success,
            UserMessagingPlatform.OnConsentFormLoadFailureListener failure) {
    }
}
