// Stand-in for the Start.io (StartApp) SDK class (not served): an ad.
package com.startapp.sdk.adsbase;

/**
 * A StartApp ad.
 */
public class Ad {
}
