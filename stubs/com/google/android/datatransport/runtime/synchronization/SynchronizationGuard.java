// Stand-in for the Google datatransport type (not served): runs work under the event store's lock.
package com.google.android.datatransport.runtime.synchronization;

/**
 * The work run under the lock.
 */
public interface SynchronizationGuard {

    interface CriticalSection {
        Object execute();
    }
}
