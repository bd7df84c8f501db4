/*
 * Wraps an HMS RewardAd for one unit and reports load, show and reward outcomes to an IAdListener.
 * SDK work is posted to the main thread. The shared adLoadListener handles load results, while
 * each show installs its own status listener. A reward is recorded by onRewarded during the show
 * and reported only at close, before onAdClosed. When a listener is set, a failed load, a failed
 * show or a close calls resetAd, which destroys the SDK ad so the next loadAd creates a fresh one.
 */
package com.cynorix.hw_plugin;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.cynorix.base.util.DeviceUtils;
import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.IAdListener;
import com.cynorix.base_plugin.adcommon.IRewardAdListener;
import com.cynorix.base_plugin.adcommon.ThreadHandler;

public class RewardVideo {

    private RewardAd mRewardVideoAd;
    private String mAdUnitId;
    private Activity activity;
    private boolean isLoaded;
    private boolean isLoading;
    private boolean rewardResult;
    private IAdListener adListener;

    public RewardVideo(Activity activity, String adUnitId, IAdListener listener) {
        mAdUnitId = adUnitId;
        this.activity = activity;
        isLoaded = false;
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                createRewardAd();
            }
        });
        adListener = listener;
    }

    private void createRewardAd() {
        if (!DeviceUtils.isHuaweiDevice()) {
            return;
        }
        // Keeps one RewardAd until resetAd destroys it.
        if (mRewardVideoAd == null) {
            ADSDKLog.Log("[HwAds] Reward create Ad");
            mRewardVideoAd = new RewardAd(activity, mAdUnitId);
        }
    }

    private void resetAd() {
        if (!DeviceUtils.isHuaweiDevice()) {
            return;
        }
        ADSDKLog.Log("[HwAds] Reward resetAd");
        isLoading = false;
        if (mRewardVideoAd == null) {
            return;
        }
        // The SDK ad is destroyed, not just dropped, and the null reference makes createRewardAd
        // build a new one.
        mRewardVideoAd.destroy();
        mRewardVideoAd = null;
    }

    public void loadAd(Context activity) {
        if (!DeviceUtils.isHuaweiDevice()) {
            // Non-Huawei devices get code 6 with an empty message at once, on the caller's thread.
            adListener.onAdFailedToLoad("", 6);
            return;
        }
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                createRewardAd();
                if (mRewardVideoAd != null) {
                    AdParam adParam = new AdParam.Builder().build();
                    mRewardVideoAd.loadAd(adParam, adLoadListener);
                }

            }
        });
    }

    public boolean isLoaded(Context activity) {
        if (mRewardVideoAd == null) {
            return false;
        }
        // Asks the SDK directly; the isLoaded field is not consulted.
        return mRewardVideoAd.isLoaded();
    }

    public void show(Context activity) {
        if (!DeviceUtils.isHuaweiDevice()) {
            return;
        }
        // Checked on the caller's thread before the show is posted.
        if (!isLoaded(null)) {
            return;
        }
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                // Each show starts without a reward
                rewardResult = false;
                mRewardVideoAd.show(RewardVideo.this.activity, new RewardAdStatusListener() {
                    @Override
                    public void onRewardAdOpened() {
                        ADSDKLog.Log("[HwAds] RewardVideo onRewardAdOpened ");
                        if (adListener == null) {
                            return;
                        }
                        adListener.onAdOpened();
                    }

                    @Override
                    public void onRewardAdFailedToShow(int errorCode) {
                        ADSDKLog.Log("[HwAds] RewardVideo onRewardAdFailedToShow " + errorCode);
                        if (adListener == null) {
                            return;
                        }
                        // The ad is destroyed before the listener hears of the failure, so a
                        // loadAd from the listener starts with a fresh ad.
                        resetAd();
                        adListener.onAdFailedToLoad(getErrorMsg(errorCode), errorCode);
                    }

                    @Override
                    public void onRewardAdClosed() {
                        ADSDKLog.Log("[HwAds] RewardVideo onRewardAdClosed " + rewardResult);
                        if (adListener == null) {
                            return;
                        }
                        // For example, if onRewarded fired before the user closed the ad, the
                        // listener gets onAdReward and then onAdClosed; closing early gives
                        // onAdNotReward. The listener must implement IRewardAdListener, or these
                        // casts throw ClassCastException.
                        if (rewardResult) {
                            ((IRewardAdListener)adListener).onAdReward();
                        } else {
                            ((IRewardAdListener)adListener).onAdNotReward();
                        }
                        // A shown ad is not reused: it is destroyed before onAdClosed, and the
                        // next loadAd creates a new one.
                        resetAd();
                        adListener.onAdClosed();
                    }

                    @Override
                    public void onRewarded(Reward reward) {
                        rewardResult = true;
                    }
                });
            }
        });
    }

    public void destroy(Context activity) {
        if (!DeviceUtils.isHuaweiDevice()) {
            return;
        }
        // The listener is cleared first, so later SDK callbacks return early.
        adListener = null;
        isLoaded = false;
        resetAd();
    }

    public boolean isValid(Context activity) {
        return isLoaded(activity);
    }

    /**
     * Uses its own table for reward errors: codes 0 to 3 are named, and others come back as their
     * number in text, e.g. 5 gives "5".
     */
    private String getErrorMsg(int errorCode) {
        switch (errorCode) {
            case 0:
                return "inner error";
            case 1:
                return "reused";
            case 2:
                return "no fill";
            case 3:
                return "background";
            default:
                return "" + errorCode;
        }
    }

    /**
     * One load listener serves every loadAd. A failure destroys the ad before reporting the code
     * with an empty message.
     */
    RewardAdLoadListener adLoadListener = new RewardAdLoadListener() {
        @Override public void onRewardedLoaded() {
            ADSDKLog.Log("[HwAds] RewardVideo onRewardedLoaded ");
            isLoading = false;
            if (adListener == null) {
                return;
            }
            adListener.onAdLoaded();
        }

        @Override public void onRewardAdFailedToLoad(int errorCode) {
            ADSDKLog.Log("[HwAds] RewardVideo onRewardAdFailedToLoad " + errorCode);
            isLoading = false;
            if (adListener == null) {
                return;
            }
            resetAd();
            adListener.onAdFailedToLoad("", errorCode);
        }
    };
}
