// Stand-in for the Google Mobile Ads SDK class (not served): the error of a failed load.
package com.google.android.gms.ads;

/**
 * Why an ad failed to load.
 */
public final class LoadAdError {
}
