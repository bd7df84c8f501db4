/* Stand-in for the HMS Ads SDK (not served by any registry): the load result of a reward ad. */
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardedLoaded();

    void onRewardAdFailedToLoad(int errorCode);
}
