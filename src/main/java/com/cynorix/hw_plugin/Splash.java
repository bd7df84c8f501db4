/*
 * Shows a Huawei splash ad in the Activity's R.id.splash container and reports its outcome to an
 * IAdListener. The constructor and loadAd build one SplashView, held in static fields shared by
 * every instance, then start loading it. A 3.5 s timeout, a load failure or a dismissal each lead
 * to teardown. Failure and dismissal first run a one-time consent check, which may show a consent
 * dialog whose choice is written into the global HwAds request options before the splash is
 * removed. Listener callbacks are delivered on new threads, and view work is posted to the main
 * thread.
 */
package com.cynorix.hw_plugin;

import huawei.ads.ConsentDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;
import com.huawei.hms.ads.consent.bean.AdProvider;
import com.huawei.hms.ads.consent.constant.ConsentStatus;
import com.huawei.hms.ads.consent.constant.DebugNeedConsent;
import com.huawei.hms.ads.consent.inter.Consent;
import com.huawei.hms.ads.consent.inter.ConsentUpdateListener;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.cynorix.base.util.DeviceUtils;
import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.IAdListener;
import com.cynorix.base_plugin.adcommon.ThreadHandler;

import huawei.ads.AdsConstant;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the consent dialog's choice through updateConsentStatus; each instance keeps its own
 * listener, timeout handler and hasPaused flag, while the view and container are static.
 */
public class Splash implements ConsentDialog.ConsentDialogCallback {
    /**
     * Tags the timeout message so removeMessages can cancel a pending one before another is
     * queued.
     */
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * Timeout in milliseconds (3.5 s). When it fires, the splash is torn down whether or not an ad
     * has appeared, and one still pending is reported closed.
     */
    private static final int AD_TIME_OUT = 3500;
    /**
     * Static, so one container and one view serve all instances; goToMainActivity nulls both after
     * destroying the view, which lets the next createSplash inflate a fresh one.
     */
    @SuppressLint("StaticFieldLeak")
    private static FrameLayout mSplashContainer;
    static private SplashView splashView;
    private String mAdUnitId;
    private Context mContext;
    /**
     * Set by the first jump so the consent check runs once per instance; once set, the timeout no
     * longer reports the ad closed.
     */
    private boolean hasPaused = false;
    private IAdListener adListener;
    private MyHandler timeoutHandler;

    private ConsentDialog dialog;

    private RequestOptions requestOptions;

    public Splash(Context context, String mAdUnitId, IAdListener listener) {
        // The handler binds to the Looper of the thread running this constructor, so that thread
        // must have one, and the timeout is handled there.
        timeoutHandler = new MyHandler(context, this);
        this.mAdUnitId = mAdUnitId;
        mContext = context;
        adListener = listener;
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                createSplash();
            }
        });
    }

    /**
     * Does nothing on non-Huawei devices or when a view already exists. The container is looked up
     * in the Activity's layout by R.id.splash; if it is absent, the container and the view stay
     * null, so a later Splash looks again, and loadAd reports a failure.
     */
    private void createSplash() {
        if (!DeviceUtils.isHuaweiDevice()) {
            return;
        }
        if (splashView != null) {
            return;
        }
        splashView = (SplashView) LayoutInflater.from(mContext).inflate(R.layout.splashview,null);
        splashView.setAdDisplayListener(adDisplayListener);
        splashView.setAudioFocusType(1);
        // mContext must be an Activity, or this cast throws ClassCastException.
        mSplashContainer = ((Activity) mContext).findViewById(R.id.splash);
        if (mSplashContainer == null) {
            splashView = null;
            return;
        }
        // Earlier children are dropped so the container holds only this splash view.
        mSplashContainer.removeAllViews();
        mSplashContainer.addView(splashView);

    }


    /**
     * Removing first keeps at most one timeout queued, so a second call restarts the 3.5 s instead
     * of adding another.
     */
    private void startTimeout() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIME_OUT);
    }


    /**
     * A failure or a dismissal runs jump before the listener hears of it, so the consent check
     * starts first; a successful load only notifies.
     */
    private SplashView.SplashAdLoadListener splashAdLoadLis = new SplashView.SplashAdLoadListener() {
        @Override
        public void onAdLoaded() {
            OnAdLoad();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            jump();
            OnAdFailedToLoad(getErrorMsg(errorCode),errorCode);
        }

        @Override
        public void onAdDismissed() {
            jump();
            OnAdClosed();
        }
    };

    //广告展示回调 通知广告状态
    SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {
        @Override
//广告展示时触发。
        public void onAdShowed() {
        }
        @Override
//广告点击时触发。
        public void onAdClick() {
            OnAdClicked();
        }
    };
    /**
     * Maps the first four SDK error codes to short text; any other code becomes its decimal
     * string, so 7 gives "7".
     */
    private String getErrorMsg(int errorCode) {
        String errorMsg = "";
        switch (errorCode) {
            case 0:
                errorMsg = "inner error";
                break;
            case 1:
                errorMsg = "reused";
                break;
            case 2:
                errorMsg = "no fill";
                break;
            case 3:
                errorMsg = "background";
                break;
            default:
                errorMsg = "" + errorCode;
                break;
        }
        return errorMsg;
    }
    /**
     * On non-Huawei devices only the teardown runs and the listener is never called. Otherwise the
     * timeout is armed before the main-thread post, so it still fires if that post is delayed.
     */
    public void loadAd(Context context) {
        if (!DeviceUtils.isHuaweiDevice()) {
            goToMainActivity();
            return;
        }
        startTimeout();

        ADSDKLog.Log("[HwAds] Splash loadAd");

        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {

                createSplash();
                if (mSplashContainer == null) {
                    // A missing container is reported as code 0 with message "0", and no timeout
                    // follows.
                    timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
                    OnAdFailedToLoad("0",0);
                    goToMainActivity();
                    return;
                }

                mSplashContainer.setVisibility(View.VISIBLE);

                // Create ad parameters.
                AdParam adParam = new AdParam.Builder().build();

                // Always requests a portrait splash, whatever the device's current orientation.
                int orientation = Configuration.ORIENTATION_PORTRAIT;

                // Load a splash ad.
                splashView.load(mAdUnitId, orientation, adParam, splashAdLoadLis);

                // Set a timeout interval for displaying the splash ad.

                timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
                // Restarted once the load is issued, so the 3.5 s count from here: if the post ran
                // 200 ms after loadAd, the timeout fires 3.7 s after loadAd.
                timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIME_OUT);
            }
        });

    }
    /**
     * While the consent dialog is up nothing happens and hasPaused stays unset; otherwise the
     * consent check runs only on the first call, and its callbacks perform the teardown.
     */
    private void jump() {
        if (dialog != null && dialog.isShowing())
            return;
        if (!hasPaused) {
            hasPaused = true;
            checkConsentStatus();
        }
    }
    /**
     * Static so MyHandler can call it without an instance. If the container exists but the view is
     * already null, the container is cleared and hidden yet kept; otherwise both statics are
     * nulled after destroyView so they can be rebuilt.
     */
    private static void goToMainActivity() {
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                if (mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.setVisibility(View.GONE);
                    if (splashView == null)
                        return;
                    splashView.destroyView();
                    mSplashContainer = null;
                    splashView = null;
                }
            }
        });
    }
    /**
     * Only hides the container after a click; the view stays attached until the timeout or consent
     * path destroys it.
     */
    private void HideAdView()
    {
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                Log.i("ncg","[HwAds] Splash OnAdClicked HideAdView!");
                if(mSplashContainer!=null)
                    mSplashContainer.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Each notifier calls the listener on a new thread, not the main thread, and rechecks
     * adListener there because destroy may have cleared it after the outer check.
     */
    private void OnAdLoad() {
        ADSDKLog.Log("[HwAds] Splash OnAdLoad");
        if (adListener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(adListener!=null)
                        adListener.onAdLoaded();
                }
            }).start();
        }
    }
    private void OnAdFailedToLoad(String errorMessage, int errorCode) {
        ADSDKLog.Log("[HwAds] Splash OnAdFailedToLoad: errorMessage: " + errorMessage + ", errorCode: " + errorCode);
        if (adListener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(adListener!=null)
                        adListener.onAdFailedToLoad(errorMessage,errorCode);
                }
            }).start();
        }
    }
    private void OnAdClicked()
    {
        ADSDKLog.Log("[HwAds] Splash OnAdClicked!");
        HideAdView();
        if (adListener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(adListener!=null)
                        adListener.onAdClick();
                }
            }).start();
        }
    }
    private void OnAdClosed() {
        ADSDKLog.Log("[HwAds] Splash OnAdClosed!");
        if (adListener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(adListener!=null)
                        adListener.onAdClosed();
                }
            }).start();
        }
    }
    /**
     * Reads the shared static view, so it reflects whichever instance created it; the Context
     * argument is ignored.
     */
    public boolean isLoaded(Context context) {
        if (splashView == null)
            return false;
        return splashView.isLoaded();
    }
    public void show(Context context) {
        ADSDKLog.Log("[HwAds] Splash OnAdLeftApplication");
        if (!isLoaded(null))
            return;
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            @Override
            public void onHandler() {
                if(!isLoaded(null))
                    return;
            }
        });
    }
    /**
     * Only detaches the listener: the view, the timeout and any consent check keep running, but
     * their notifications are dropped.
     */
    public void destroy(Context context) {
        adListener = null;
    }

    public boolean isValid(Context context){
        return  this.isLoaded(context);
    }
    /**
     * Only when consent is needed and the status is UNKNOWN is the dialog shown, leaving the
     * splash in place until the user chooses; every other success, and any failure, tears the
     * splash down straight away.
     */
    private void checkConsentStatus() {
        final List<AdProvider> adProviderList = new ArrayList<>();

        Consent consentInfo = Consent.getInstance(mContext);
        consentInfo.setDebugNeedConsent(DebugNeedConsent.DEBUG_NEED_CONSENT);

        consentInfo.requestConsentUpdate(new ConsentUpdateListener() {
            @Override
            public void onSuccess(ConsentStatus consentStatus, boolean isNeedConsent, List<AdProvider> adProviders) {
                if (isNeedConsent) {
                    switch (consentStatus) {
                        case UNKNOWN:
                            // A null or empty provider list still shows the dialog, just with no
                            // providers.
                            if (adProviders != null && adProviders.size() > 0) {
                                adProviderList.addAll(adProviders);
                            }
                            showConsentDialog(adProviderList);
                            break;
                        case PERSONALIZED:

                        case NON_PERSONALIZED:
                        default:
                            goToMainActivity();
                            break;
                    }
                } else {
                    goToMainActivity();
                }
            }

            @Override
            public void onFail(String s) {
                int localConsentStatus = getPreferences(AdsConstant.SP_CONSENT_KEY, AdsConstant.DEFAULT_SP_CONSENT_VALUE);
                goToMainActivity();
            }
        });
    }

    /**
     * Consent user authorization dialog box.
     *
     * @param adProviders List<AdProvider>
     */
    private void showConsentDialog(List<AdProvider> adProviders) {
        // Kept in the field so jump can see it is showing and do nothing meanwhile.
        dialog = new ConsentDialog(mContext, adProviders);
        /**
         * Touching outside the dialog does not close it.
         */
        dialog.setCanceledOnTouchOutside(false);
        // The dialog reports the user's choice back through updateConsentStatus.
        dialog.setCallback(this);
        dialog.show();
    }

    /**
     * Returns defValue when the key is absent from the private preferences file.
     */
    private int getPreferences(String key, int defValue) {
        SharedPreferences adContentSp = mContext.getSharedPreferences(AdsConstant.SP_NAME, Context.MODE_PRIVATE);
        return adContentSp.getInt(key, defValue);
    }

    @Override
    public void updateConsentStatus(ConsentStatus consentStatus) {
        // Passes the status's int value on as the non-personalized setting.
        updateConsentStatus(consentStatus.getValue());
    }

    /**
     * Starts from the global HwAds request options when set, so their other settings are kept,
     * applies the under-age tag and the non-personalized value, stores the result for later ad
     * requests, then tears the splash down.
     */
    private void updateConsentStatus(int nonPersonalizedAd) {
        if (HwAds.getRequestOptions() == null) {
            requestOptions = new RequestOptions();
        } else {
            requestOptions = HwAds.getRequestOptions();
        }
        // Tag for ad requests directed at minors.
        int forUnderAge = 1;

        // The non-personalized ad setting comes from the consent status value.
        requestOptions =
                requestOptions.toBuilder()
                .setTagForUnderAgeOfPromise(forUnderAge)
                .setNonPersonalizedAd(nonPersonalizedAd)
                .build();
        HwAds.setRequestOptions(requestOptions);
        goToMainActivity();
    }
    /**
     * Static, with weak Context and Splash references, so a queued timeout does not keep the
     * Activity alive. If the Context is collected, the timeout does nothing. A splash that has
     * neither failed nor been dismissed by then is reported closed.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<Context> mContext;
        private final WeakReference<Splash> mSplash;
        MyHandler(Context context, Splash splash){
            mContext = new WeakReference<>(context);
            mSplash = new WeakReference<>(splash);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = mContext.get();
            if (context != null) {
                Splash splash = mSplash.get();
                if (splash != null && !splash.hasPaused) {
                    splash.OnAdClosed();
                }
                goToMainActivity();
            }
        }
    }

}
