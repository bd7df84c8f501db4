/*
 * Wraps an HMS InterstitialAd for one ad unit and forwards its events to an IAdListener. Creating,
 * loading and showing the SDK ad are posted to the main thread through ThreadHandler, while the
 * caller may be on any thread. After a close the SDK ad is dropped, and the next loadAd builds a
 * new one and registers a fresh SDK listener. On non-Huawei devices loadAd reports failure code 6,
 * and show and destroy do nothing.
 */
package com.cynorix.hw_plugin;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.cynorix.base.util.DeviceUtils;
import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.IAdListener;
import com.cynorix.base_plugin.adcommon.ThreadHandler;

public class Interstitial {

    private InterstitialAd interstitialAd;
    private boolean isLoading;
    private boolean isLoaded = false;
    private Context context;
    private String adUnitId;
    private IAdListener adListener;


    public Interstitial(Context activity, String adUnitId, IAdListener listener) {
        context = activity;
        this.adUnitId = adUnitId;
        ADSDKLog.Log("[HwAds] Interstitial()!");
        // The listener is assigned after this post, but SDK callbacks read adListener only when
        // they fire.
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                createInterstitialAd();
            }
        });
        adListener = listener;
    }

    private void createInterstitialAd() {
        if (!DeviceUtils.isHuaweiDevice()) {
            return;
        }
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdId(adUnitId);
        }
        // Runs on every call, so each new InterstitialAd gets its own SDK listener.
        registerEvent();
    }

    private void registerEvent() {
        ADSDKLog.Log("[HwAds] Interstitial registerEvent!");
        // All callbacks but onAdClicked clear isLoading before checking adListener, so a load can
        // start again even after destroy has nulled the listener.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                ADSDKLog.Log("[HwAds] Interstitial onAdLoaded!");
                isLoading = false;
                if (adListener == null) {
                    return;
                }
                InterstitialAdDidLoad();
            }

            @Override
            public void onAdFailed(int errorCode) {
                isLoading = false;
                ADSDKLog.Log("[HwAds] Interstitial onAdFailed!");
                if (adListener == null) {
                    return;
                }
                adListener.onAdFailedToLoad(getErrorMsg(errorCode), errorCode);
            }

            @Override
            public void onAdOpened() {
                isLoading = false;
                ADSDKLog.Log("[HwAds] Interstitial onAdOpened!");
                if (adListener == null) {
                    return;
                }
                adListener.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                ADSDKLog.Log("[HwAds] Interstitial onAdClicked!");
                if (adListener == null) {
                    return;
                }
                adListener.onAdClick();
            }

            @Override
            public void onAdLeave() {
                isLoading = false;
                ADSDKLog.Log("[HwAds] Interstitial onAdLeave!");
                if (adListener == null) {
                    return;
                }
                adListener.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                ADSDKLog.Log("[HwAds] Interstitial onAdClosed!");
                isLoading = false;
                if (adListener == null) {
                    return;
                }
                adListener.onAdClosed();
                // Dropping the ad after a close means the next loadAd creates a new
                // InterstitialAd.
                resetAd();
            }
        });
    }

    /**
     * Only drops the reference; the SDK object is not destroyed here.
     */
    private void resetAd()
    {
        interstitialAd = null;
        isLoading = false;
    }

    public void loadAd(Context activity) {
        if (!DeviceUtils.isHuaweiDevice()) {
            if (adListener == null) {
                return;
            }
            // Reported at once on the caller's thread, with code 6.
            adListener.onAdFailedToLoad(getErrorMsg(6), 6);
            return;
        }
        ADSDKLog.Log("[HwAds] Interstitial loadAd");
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                // Checked and set on the main thread, so two loadAd calls in a row start only one
                // load until a callback clears the flag.
                if (isLoading) {
                    return;
                }
                isLoading = true;
                // Recreates the ad if a close or destroy reset it to null.
                createInterstitialAd();
                AdParam adParam = new AdParam.Builder().build();
                interstitialAd.loadAd(adParam);
            }
        });
    }

    /**
     * Sets the local loaded flag, then notifies the listener on a new background thread rather
     * than the main thread. The listener is checked again inside because destroy may null it
     * before the thread runs.
     */
    private void InterstitialAdDidLoad() {
        isLoaded = true;
        if (adListener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }).start();
        }
    }

    /**
     * Returns the flag that InterstitialAdDidLoad sets and only destroy clears, not the SDK state
     * that isValid asks for.
     */
    public boolean isLoaded(Context activity) {
        return isLoaded;
    }

    public void show(Context activity) {
        if (!DeviceUtils.isHuaweiDevice()) {
            if (adListener == null) {
                return;
            }
            return;
        }
        ADSDKLog.Log("[facebook] show");
        // Checked here to skip the post, and again on the main thread, since a close or destroy
        // may reset the ad in between.
        if (!isValid(null)) {
            return;
        }
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                if (isValid(null)) {
                    interstitialAd.show();
                }
            }
        });
    }

    public void destroy(Context activity) {
        if (!DeviceUtils.isHuaweiDevice()) {
            return;
        }
        // The listener is cleared first, so SDK events that still arrive do no more than log and
        // reset isLoading.
        adListener = null;
        isLoaded = false;
        resetAd();
    }

    public boolean isValid(Context activity) {
        if (interstitialAd == null) {
            return false;
        }
        return interstitialAd.isLoaded();
    }

    /**
     * Same code table as Banner: 0 to 7 are named, and other codes come back as their number, e.g.
     * 9 gives "9".
     */
    private String getErrorMsg(int errorCode) {
        switch (errorCode) {
            case 0:
                return "inner error";
            case 1:
                return "invalid request";
            case 2:
                return "network error";
            case 3:
                return "no fill";
            case 4:
                return "loading";
            case 5:
                return "low_api";
            case 6:
                return "banner_ad_expire";
            case 7:
                return "banner_ad_cancel";
            default:
                // Unknown error.
                return "" + errorCode;
        }
    }

}
