/*
 * Loads one reward video through the SDK's ad-native object on the main thread and keeps it in
 * mRewardVideoAd until a show closes it or destroy drops it. The expected order is loadAd, then
 * onAdLoaded on the listener, then show; show does nothing while no ad is held. Each show resets
 * rewardResult and installs a new interaction listener, whose callbacks share that flag and the ad
 * field with this object. The listener must also be an IRewardAdListener for the close report to
 * work.
 */
package com.cynorix.buad_plugin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.IAdListener;
import com.cynorix.base_plugin.adcommon.IRewardAdListener;
import com.cynorix.base_plugin.adcommon.ThreadHandler;

/**
 * Wraps a Pangle reward video ad. The reward outcome is recorded while the ad shows and reported to
 * the listener only when it closes.
 */
public class RewardVideo {

    /**
     * Non-null from onRewardVideoAdLoad until onAdClose or destroy; isLoaded and isValid just test
     * it.
     */
    private TTRewardVideoAd mRewardVideoAd;
    private String mAdUnitId;
    private Activity activity;
    /**
     * Written by show and onRewardVerify and read by onAdClose; if the SDK verifies more than
     * once, the last value wins.
     */
    private boolean rewardResult;
    private IAdListener adListener;

    public RewardVideo(Activity activity, String adUnitId, IAdListener listener) {
        mAdUnitId = adUnitId;
        this.activity = activity;
        adListener = listener;
    }

    /**
     * The context argument is unused; the SDK is reached through the constructor's activity, and a
     * fresh ad-native object is made for every load.
     */
    public void loadAd(Context context) {
        ADSDKLog.Log("[TTAds] RewardVideo loadAd");
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                AdSlot adSlot = new AdSlot.Builder().setCodeId(mAdUnitId).build();
                AndroidBridge.getTTSdk(activity).createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        ADSDKLog.Log("[TTAds] RewardVideo onError " + mAdUnitId + "  :code:" + code + ", Message:" + message);
                        if (adListener == null) {
                            return;
                        }
                        // ErrorCode turns the code into a reason, for example 20001 becomes "no
                        // fill" and an unlisted 403 stays "403".
                        adListener.onAdFailedToLoad(ErrorCode.getErrorReason(code), code);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        ADSDKLog.Log("[TTAds] RewardVideo onRewardVideoAdLoad");
                        // Stored before the listener check, so isLoaded turns true even when
                        // nobody hears of the load.
                        mRewardVideoAd = ad;
                        if (adListener == null) {
                            return;
                        }
                        adListener.onAdLoaded();
                    }
                });
            }
        });
    }

    public boolean isLoaded(Context context) {
        return mRewardVideoAd != null;
    }

    public void show(Context context) {
        // Nothing is posted unless an ad is loaded.
        if (!isLoaded(null)) {
            return;
        }
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                // Checked again here because a close or destroy may clear the ad between the post
                // and the run.
                if (!isLoaded(null)) {
                    return;
                }
                // Each show starts without a reward.
                rewardResult = false;
                // A new listener is set on every show, so its callbacks see the flag reset just
                // above.
                mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        ADSDKLog.Log("[TTAds] RewardVideo onAdShow");
                        if (adListener == null) {
                            return;
                        }
                        adListener.onAdOpened();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Only records the reward. The listener learns of it once, in onAdClose.
                        rewardResult = rewardVerify;
                    }

                    @Override
                    public void onAdClose() {
                        ADSDKLog.Log("[TTAds] RewardVideo onAdClose " + rewardResult);
                        // Dropped before reporting, so a loadAd from the listener loads a new ad.
                        mRewardVideoAd = null;
                        if (adListener == null) {
                            return;
                        }
                        // adListener must implement IRewardAdListener, otherwise this cast throws
                        // ClassCastException.
                        if (rewardResult) {
                            ((IRewardAdListener) adListener).onAdReward();
                        } else {
                            ((IRewardAdListener) adListener).onAdNotReward();
                        }
                        // Closed always comes after the reward outcome, giving the order opened,
                        // then reward or no reward, then closed.
                        adListener.onAdClosed();
                    }
                });
                // Shown over the constructor's activity, not the context passed to show.
                mRewardVideoAd.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * The listener is cleared first, so later callbacks stop forwarding events.
     */
    public void destroy(Context context) {
        adListener = null;
        mRewardVideoAd = null;
    }

    /**
     * Same as isLoaded; the context is passed along but unused.
     */
    public boolean isValid(Context context) {
        return isLoaded(context);
    }
}
