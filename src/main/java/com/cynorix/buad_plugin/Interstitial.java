/*
 * Loads one full-screen video ad at a time through the Pangle ad loader on the main thread and
 * shows it over the activity given to the constructor. Load results and show and close events go
 * to the IAdListener, but only while a listener is still attached. mInterstitialAd is the state
 * that loading, showing and destroy share: a successful load sets it and a close or destroy clears
 * it. Its presence is all that isLoaded and isValid report, so show does nothing until a load has
 * succeeded.
 */
package com.cynorix.buad_plugin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.IAdListener;
import com.cynorix.base_plugin.adcommon.ThreadHandler;

/**
 * Wraps a Pangle full-screen video ad as the interstitial and forwards its events to the
 * IAdListener. SDK calls are posted to the main thread through ThreadHandler.
 */
public class Interstitial {

    private TTFullScreenVideoAd mInterstitialAd;
    private Activity activity;
    private String mAdUnitId;
    private IAdListener adListener;

    public Interstitial(Activity activity, String adUnitId, IAdListener listener) {
        this.activity = activity;
        mAdUnitId = adUnitId;
        adListener = listener;
        ADSDKLog.Log("[TTAds] Interstitial()!");
    }

    /**
     * Builds the request from mAdUnitId alone and loads it through the constructor's activity. If
     * an ad is still stored, a second successful load replaces it.
     */
    public void loadAd(Context context) {
        ADSDKLog.Log("[TTAds] Interstitial loadAd");
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                AdSlot adSlot = new AdSlot.Builder().setCodeId(mAdUnitId).build();
                AndroidBridge.getTTSdk(activity).createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        ADSDKLog.Log("[TTAds] Interstitial onError " + mAdUnitId + "  :code:" + code + ", Message:" + message);
                        // The error is logged before this check, so an error that arrives after
                        // destroy is only logged.
                        if (adListener == null) {
                            return;
                        }
                        adListener.onAdFailedToLoad(ErrorCode.getErrorReason(code), code);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        ADSDKLog.Log("[TTAds] Interstitial onFullScreenVideoAdLoad");
                        // Stored before the listener check, so a load that finishes after destroy
                        // still makes isLoaded true.
                        mInterstitialAd = ad;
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
        return mInterstitialAd != null;
    }

    public void show(Context context) {
        ADSDKLog.Log("[TTAds] Interstitial show");
        // Checked here so nothing is queued when no ad is ready. It is checked again inside
        // because a close or destroy can clear the ad before the posted work runs.
        if (!isValid(null)) {
            return;
        }
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                if (!isValid(null)) {
                    return;
                }
                // Set on every show and replaces any earlier listener. It is set before
                // showFullScreenVideoAd, so the show event has a listener to reach.
                mInterstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        ADSDKLog.Log("[TTAds] Interstitial onAdShow");
                        if (adListener == null) {
                            return;
                        }
                        adListener.onAdOpened();
                    }

                    @Override
                    public void onAdClose() {
                        ADSDKLog.Log("[TTAds] Interstitial onAdClose");
                        // Dropped before reporting, so a loadAd from the listener loads a new ad.
                        mInterstitialAd = null;
                        if (adListener == null) {
                            return;
                        }
                        adListener.onAdClosed();
                    }
                });
                // Shown over the activity given to the constructor.
                mInterstitialAd.showFullScreenVideoAd(activity);
            }
        });
    }

    /**
     * The listener is cleared, so any callback still in flight only logs. The ad itself is only
     * dereferenced.
     */
    public void destroy(Context context) {
        adListener = null;
        mInterstitialAd = null;
    }

    public boolean isValid(Context context) {
        return isLoaded(context);
    }
}
