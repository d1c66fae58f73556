// Stand-in for the Google datatransport class (not served): the backend and priority events go to.
package com.google.android.datatransport.runtime;

/**
 * Where a group of events is sent.
 */
public class TransportContext {
}
