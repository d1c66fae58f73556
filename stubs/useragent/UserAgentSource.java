// Stand-in for an SDK-internal user agent source (obfuscated SDK code; not served).
package useragent;

import android.content.Context;

/**
 * Holds the context the default user agent is read with.
 */
public final class UserAgentSource {
    public final Context context;

    public UserAgentSource(Context context) {
        this.context = context;
    }
}
