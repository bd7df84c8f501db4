/*
 * Launch screen that loads an HMS splash ad straight into the layout's SplashView with a 5-second
 * timer. When the ad fails or is dismissed, or the timer fires while focused, it runs a consent
 * flow. That flow asks the consent SDK for the status, shows a ConsentDialog when consent is
 * needed and the status is unknown, and writes the answer into the global HwAds request options.
 * Then it starts UnityPlayerActivity and finishes. No permission step sits between the consent
 * result and leaving.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;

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

import huawei.ads.AdsConstant;
import huawei.ads.ConsentDialog;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements ConsentDialog.ConsentDialogCallback {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private static final int MSG_AD_TIMEOUT = 1001;
    private static final int AD_TIMEOUT = 5000;
    /**
     * Only a focused window lets the timeout call jump; otherwise it is dropped and onRestart
     * continues the flow later.
     */
    private Handler timeoutHandler = new Handler(msg -> {
        switch (msg.what) {
            case MSG_AD_TIMEOUT:
                if (hasWindowFocus()) {
                    jump();
                }
                break;
            default:
                break;
        }
        return false;
    });
    /**
     * Guards jump so the consent request starts only once while the screen stays visible; onStop
     * sets it and onRestart clears it.
     */
    private boolean hasPaused = false;
    private RequestOptions requestOptions;
    private ConsentDialog dialog;
    private SplashView splashView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        loadAd();
    }

    private void loadAd() {
        AdParam adParam = new AdParam.Builder().build();
        // onAdLoaded leaves the timer running, so a shown ad ends either by onAdDismissed or by
        // the timeout, whichever reaches jump first.
        SplashView.SplashAdLoadListener splashAdLoadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errCode) {
                jump();
            }

            @Override
            public void onAdDismissed() {
                jump();
            }
        };
        // The display listener is attached before load so show and click events are delivered.
        splashView = findViewById(R.id.splash_ad_view);
        splashView.setAdDisplayListener(adDisplayListener);
        splashView.setAudioFocusType(1);
        // Requests a portrait splash for the given unit id; results come back through
        // splashAdLoadListener.
        splashView.load("YOUR_SPLASH_AD_ID", Configuration.ORIENTATION_PORTRAIT, adParam, splashAdLoadListener);

        // The timer starts right after load is issued, and any pending timeout is removed first so
        // only one is queued.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    /**
     * Returns while the consent dialog is showing, so ad callbacks or the timeout can't bypass it.
     * hasPaused lets only the first caller start the consent check.
     */
    private void jump() {
        if (null != dialog && dialog.isShowing()) {
            return;
        }
        if (!hasPaused) {
            hasPaused = true;
            checkConsentStatus();
        }
    }

    /**
     * Clears dialog so jump no longer sees it, then replaces this screen with UnityPlayerActivity.
     */
    private void goMainActivity() {
        dialog = null;
        startActivity(new Intent(SplashActivity.this, UnityPlayerActivity.class));
        finish();
    }

    /**
     * On success, the dialog is shown only when consent is needed and the status is UNKNOWN, with
     * the returned providers or an empty list. Otherwise it goes straight to goMainActivity. On
     * failure it reads the saved preference value and then goes to goMainActivity.
     */
    private void checkConsentStatus() {
        final List<AdProvider> adProviderList = new ArrayList<>();
        Consent consentInfo = Consent.getInstance(this);
        // Debug setting: treat this device as one that needs consent.
        consentInfo.setDebugNeedConsent(DebugNeedConsent.DEBUG_NEED_CONSENT);
        consentInfo.requestConsentUpdate(new ConsentUpdateListener() {
            @Override
            public void onSuccess(ConsentStatus consentStatus, boolean isNeedConsent,
                                  List<AdProvider> adProviders) {
                Log.i(TAG, "ConsentStatus: " + consentStatus + ", isNeedConsent: " + isNeedConsent);
                if (isNeedConsent) {
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        if (null != adProviders && adProviders.size() > 0) {
                            adProviderList.addAll(adProviders);
                        }
                        showConsentDialog(adProviderList);
                    } else {
                        goMainActivity();
                    }
                } else {
                    goMainActivity();
                }
            }

            @Override
            public void onFail(String errorDescription) {
                Log.e(TAG, "User's consent status failed to update: " + errorDescription);
                int consentStatusValueSaved = getPreferences(AdsConstant.SP_CONSENT_KEY, AdsConstant.DEFAULT_SP_CONSENT_VALUE);
                goMainActivity();
            }
        });
    }

    /**
     * Tapping outside can't dismiss the dialog; the user's choice comes back through
     * updateConsentStatus.
     */
    private void showConsentDialog(List<AdProvider> adProvider) {
        Log.i(TAG, "Show consent dialog.");
        dialog = new ConsentDialog(this, adProvider);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCallback(this);
        dialog.show();
    }

    /**
     * Reads an int from the AdsConstant.SP_NAME file, returning defVal when the key is absent.
     */
    private int getPreferences(String key, int defVal) {
        SharedPreferences pfr = getSharedPreferences(AdsConstant.SP_NAME, Context.MODE_PRIVATE);
        int result = pfr.getInt(key, defVal);
        Log.i(TAG, "Key:" + key + ", Preference value is: " + result);
        return result;
    }

    /**
     * Cancels the timeout and sets hasPaused so a hidden screen doesn't start the consent flow.
     */
    @Override
    protected void onStop() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        super.onStop();
        hasPaused = true;
    }

    /**
     * Clearing hasPaused and calling jump resumes the flow when the user returns, unless the
     * consent dialog is up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        hasPaused = false;
        jump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ConsentDialog callback; the enum is turned into its int value for the request options.
     */
    @Override
    public void updateConsentStatus(ConsentStatus consentStatus) {
        updateConsentStatus(consentStatus.getValue());
    }

    SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {
        @Override
        public void onAdShowed() {
            // Called when an ad is displayed.
        }

        @Override
        public void onAdClick() {
            // Called when an ad is clicked.
        }
    };

    /**
     * Rebuilds the global request options, or new ones when none exist, with the consent value as
     * the non-personalized-ad setting and the under-age tag set to 1. It stores them so later ad
     * requests use them, then leaves for the main activity.
     */
    private void updateConsentStatus(int consentStatus) {
        if (null == HwAds.getRequestOptions()) {
            requestOptions = new RequestOptions();
        } else {
            requestOptions = HwAds.getRequestOptions();
        }

        // Apply the user's consent choice to later ad requests.
        requestOptions = requestOptions
                .toBuilder()
                .setTagForUnderAgeOfPromise(1)
                .setNonPersonalizedAd(consentStatus)
                .build();

        HwAds.setRequestOptions(requestOptions);
        goMainActivity();
    }
}
