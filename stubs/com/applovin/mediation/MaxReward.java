// Stand-in for the AppLovin SDK type (not served): the reward of a MAX rewarded ad.
package com.applovin.mediation;

/**
 * A MAX reward.
 */
public interface MaxReward {
}
