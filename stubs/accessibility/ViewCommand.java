// Stand-in for an SDK-internal accessibility action type (obfuscated SDK code; not served).
package accessibility;

import android.view.View;

/**
 * An accessibility action on a view; perform returns whether it was handled.
 */
public interface ViewCommand {
    boolean perform(View view);
}
