/*
 * Loads a splash ad on the main thread and, as soon as it arrives, places its view in the
 * activity's splash FrameLayout, makes it visible and reports it loaded. When the ad reports its
 * time over, goToMainActivity empties and hides the container and drops the ad, and only then is
 * onAdClosed sent. splashAd is the state that isLoaded and isValid report: it is set on arrival
 * and cleared at time over. Failures, including a missing container, go through OnAdFailedToLoad
 * and reach the listener only if one is attached.
 */
package com.cynorix.buad_plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.IAdListener;
import com.cynorix.base_plugin.adcommon.ThreadHandler;

/**
 * Wraps one Pangle splash ad. loadAd loads it and shows it at once in the activity's `splash`
 * container; when it ends the container is emptied and hidden.
 */
public class Splash {
    private FrameLayout mSplashContainer;
    private TTSplashAd splashAd;
    private String mAdUnitId;
    private Activity mContext;
    private IAdListener adListener;

    public Splash(Activity context, String adUnitId, IAdListener listener) {
        mContext = context;
        mAdUnitId = adUnitId;
        adListener = listener;
    }

    public void loadAd(Context context) {
        ADSDKLog.Log("[TTAds] Splash loadAd");
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                // Looked up again on each load. Without a splash view there is nowhere to put the
                // ad, so the load fails with code 0 before any request is made.
                mSplashContainer = mContext.findViewById(R.id.splash);
                if (mSplashContainer == null) {
                    OnAdFailedToLoad(ErrorCode.getErrorReason(0), 0);
                    return;
                }
                AdSlot adSlot = new AdSlot.Builder().setCodeId(mAdUnitId).build();
                AndroidBridge.getTTSdk(mContext).createAdNative(mContext).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        ADSDKLog.Log("[TTAds] Splash onError " + mAdUnitId + "  :code:" + code + ", Message:" + message);
                        OnAdFailedToLoad(ErrorCode.getErrorReason(code), code);
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        ADSDKLog.Log("[TTAds] Splash onSplashAdLoad");
                        // Kept so that isLoaded is true from arrival until time over.
                        splashAd = ad;
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdTimeOver() {
                                ADSDKLog.Log("[TTAds] Splash onAdTimeOver");
                                // The container is hidden before onAdClosed, so the listener
                                // already sees it empty and isLoaded false.
                                goToMainActivity();
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                            }
                        });
                        // Emptied first, so a repeated load leaves only the newest splash view in
                        // the container.
                        mSplashContainer.removeAllViews();
                        mSplashContainer.addView(ad.getSplashView());
                        mSplashContainer.setVisibility(View.VISIBLE);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
            }
        });
    }

    /**
     * Serves both the missing-container case, with code 0, and SDK load errors. With no listener
     * attached it only logs.
     */
    private void OnAdFailedToLoad(String errorMessage, int errorCode) {
        ADSDKLog.Log("[TTAds] Splash OnAdFailedToLoad: errorMessage: " + errorMessage + ", errorCode: " + errorCode);
        if (adListener != null) {
            adListener.onAdFailedToLoad(errorMessage, errorCode);
        }
    }

    /**
     * Ends the splash: the container is emptied and hidden and the ad dropped.
     */
    private void goToMainActivity() {
        // mSplashContainer is always set here, because this is reached only from the time-over
        // callback of an ad that loadAd placed in it.
        mSplashContainer.removeAllViews();
        mSplashContainer.setVisibility(View.GONE);
        splashAd = null;
    }

    public boolean isLoaded(Context context) {
        return splashAd != null;
    }

    /**
     * loadAd already shows the splash as soon as it loads, so there is nothing more to do.
     */
    public void show(Context context) {
        ADSDKLog.Log("[TTAds] Splash show");
    }

    /**
     * Only detaches the listener; the splash still ends on its own.
     */
    public void destroy(Context context) {
        adListener = null;
    }

    public boolean isValid(Context context) {
        return isLoaded(context);
    }
}
