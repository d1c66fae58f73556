// Stand-in for an SDK-internal consent callback (obfuscated SDK lambda, chosen by index; not served).
package handlers;

import com.google.android.ump.UserMessagingPlatform;

/**
 * The failure listener of a consent form load; the stand-in load never fails.
 */
public final class IndexedHandler implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public IndexedHandler(int which) {
    }
}
