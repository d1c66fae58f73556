// Stand-in for the Google datatransport type (not served): told when an event is scheduled.
package com.google.android.datatransport;

/**
 * Called once an event was scheduled for sending.
 */
public interface TransportScheduleCallback {
    void a();
}
