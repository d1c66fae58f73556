// Stand-in for the Facebook Audience Network SDK type (not served): an ad.
package com.facebook.ads;

/**
 * An Audience Network ad.
 */
public interface Ad {
}
