// Stand-in for the AppLovin SDK type (not served): the events of a MAX banner or MREC view.
package com.applovin.mediation;

/**
 * The ad events of a MAX view.
 */
public interface MaxAdViewAdListener extends MaxAdListener {
}
