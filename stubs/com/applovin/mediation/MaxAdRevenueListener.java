// Stand-in for the AppLovin SDK type (not served): told the revenue of a shown MAX ad.
package com.applovin.mediation;

/**
 * Revenue of a shown ad.
 */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
