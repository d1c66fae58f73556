// Stand-in for the AppLovin SDK type (not served): the error of a MAX load or display.
package com.applovin.mediation;

/**
 * A MAX error.
 */
public interface MaxError {
}
