// Stand-in for the Facebook Audience Network SDK class (not served): the error of a load.
package com.facebook.ads;

/**
 * Why an ad failed.
 */
public final class AdError {
}
