// Stand-in for the Google datatransport class (not served): schedules the stored events at start.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Holds the event store (b) and the scheduler (c) the start-up work uses.
 */
public final class WorkInitializer {
    public final EventStore b;
    public final WorkScheduler c;

    public WorkInitializer(EventStore b, WorkScheduler c) {
        this.b = b;
        this.c = c;
    }

    /**
     * The stored events: n() gives the contexts that still have events.
     */
    public interface EventStore {
        Iterable<TransportContext> n();
    }

    /**
     * Schedules sending for a context: a(context, attempt).
     */
    public interface WorkScheduler {
        void a(TransportContext context, int attempt);
    }
}
