/*
 * Listens for AppLovin reward results and sets AdRewardState.rewarded to true once a reward is
 * verified; over-quota, rejected and failed-validation results leave the flag unchanged.
 */
package ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardVerificationListener implements AppLovinAdRewardListener {
    public RewardVerificationListener() {
    }

    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        AdRewardState.rewarded = true;
    }

    @Override
    public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
    }

    @Override
    public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
    }

    @Override
    public void validationRequestFailed(AppLovinAd ad, int responseCode) {
    }
}
