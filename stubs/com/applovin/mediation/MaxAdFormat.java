// Stand-in for the AppLovin SDK class (not served): the format of a MAX ad view.
package com.applovin.mediation;

/**
 * MAX ad formats.
 */
public final class MaxAdFormat {
    public static final MaxAdFormat MREC = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
