// Stand-in for an SDK-internal consumer (obfuscated SDK lambda, chosen by index; not served).
package consumers;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * A consumer whose action is picked by which; the stand-in does nothing with the value.
 */
public final class IndexedConsumer implements Consumer {
    public IndexedConsumer(int which) {
    }

    @Override
    public void accept(Object value) {
    }
}
