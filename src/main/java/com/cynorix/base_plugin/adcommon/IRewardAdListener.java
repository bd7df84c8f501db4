/*
 * Adds whether a rewarded ad granted its reward.
 */
package com.cynorix.base_plugin.adcommon;

public interface IRewardAdListener extends IAdListener{
    void onAdReward();
    void onAdNotReward();
}
