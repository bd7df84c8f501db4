/*
 * Runs the launch screen. On launches that carry an intent action it may first hand off to
 * ProtocolActivity. Otherwise it starts a 3.5-second timer and shows a splash ad picked by device
 * and manifest channel, then moves on when the ad fails or closes, or when the timer fires. Moving
 * on always goes through jump: it asks the consent SDK for the user's status, may show a
 * ConsentDialog whose answer is written into the global HwAds request options, then requests the
 * storage permissions before starting UnityPlayerActivity and finishing. The hasPaused flag lets
 * the consent check start only once while the screen stays visible.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;
import com.huawei.hms.ads.consent.bean.AdProvider;
import com.huawei.hms.ads.consent.constant.ConsentStatus;
import com.huawei.hms.ads.consent.constant.DebugNeedConsent;
import com.huawei.hms.ads.consent.inter.Consent;
import com.huawei.hms.ads.consent.inter.ConsentUpdateListener;
import com.huawei.openalliance.ad.inter.HiAd;
import com.cynorix.base.util.DeviceUtils;
import com.cynorix.base_plugin.adcommon.IAdListener;

import huawei.ads.AdsConstant;
import huawei.ads.ConsentDialog;

import java.util.ArrayList;
import java.util.List;

import labs.ninthspace.happy.idiom.agreement.PermissionUtil;
import labs.ninthspace.happy.idiom.agreement.SharedInfoService;

import paint.by.agreement.ProtocolActivity;

public class HWSplashActivity extends Activity implements ConsentDialog.ConsentDialogCallback {
    private static final String TAG = HWSplashActivity.class.getSimpleName();
    private static final int MSG_AD_TIMEOUT = 1001;
    private static final int AD_TIMEOUT = 3500;
    /**
     * A timeout acts only while this window has focus, so one that lands behind another window is
     * dropped; onRestart then calls jump to continue the flow.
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
     * Set once the consent check starts and again in onStop. It stops the ad callbacks and the
     * timeout from both starting a consent request, since whichever reaches jump first wins.
     */
    private boolean hasPaused = false;
    private RequestOptions requestOptions;
    private ConsentDialog dialog;
    private ISplash splash;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(MyApp.sContext);
        // When the condition below holds, the activity hands off to ProtocolActivity and finishes
        // without starting the timer or loading an ad.
        if (getIntent().getAction() != null) {
            boolean permission = PermissionUtil.verifyPermissions(HWSplashActivity.this, PermissionUtil.PERMISSIONS);
            if (!permission || sharedInfoService.getIsAgreeProtocol()) {
                Intent intent = new Intent(HWSplashActivity.this, ProtocolActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        setContentView(R.layout.hwsplash);
        // The timer starts before the ad load, so a load that never calls back still reaches jump
        // after AD_TIMEOUT milliseconds.
        startTimeout();
        loadAd();
    }

    private void loadAd() {
        // There are three cases. A Huawei device gets HwSplash. On any other device, a build whose
        // "channel" meta-data equals "huawei" (case ignored) skips the ad and jumps at once. Every
        // remaining case gets BdSplash.
        if (DeviceUtils.isHuaweiDevice()) {
            splash = new HwSplash(this);
            splash.showAd(new IAdListener() {
                @Override
                public void onAdLoaded() {
                    // Loading only cancels the timer. From then on the flow waits for onAdClosed
                    // or onAdFailedToLoad to call jump.
                    timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
                }

                @Override
                public void onAdFailedToLoad(String reason, int errCode) {
                    jump();
                }

                @Override
                public void onAdClosed() {
                    jump();
                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }
            });
        } else {
            if (getChannel(this).equalsIgnoreCase("huawei")) {
                jump();
            } else {
                splash = new BdSplash(this);
                splash.showAd(new IAdListener() {
                    @Override
                    public void onAdLoaded() {
                        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
                    }

                    @Override
                    public void onAdFailedToLoad(String reason, int errCode) {
                        jump();
                    }

                    @Override
                    public void onAdClosed() {
                        jump();
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }
                });
            }
        }
    }

    /**
     * Returns the "channel" string from the application's manifest meta-data, or "" when the
     * package lookup throws NameNotFoundException.
     */
    private String getChannel(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Removing any pending message first keeps at most one timeout queued.
     */
    private void startTimeout() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    /**
     * Returns while the consent dialog is showing, so a late ad callback or timeout can't skip it;
     * the dialog's callback continues the flow through updateConsentStatus instead.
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
     * Counts storage-permission requests; onRequestPermissionsResult stops asking again once this
     * reaches 5.
     */
    private int requestCount = 0;

    /**
     * When a permission request was just sent, the flow stops here and resumes in
     * onRequestPermissionsResult.
     */
    private void goMainActivity() {
        boolean hasPermission = checkPermission();
        if (!hasPermission) return;
        realGoMain();
    }

    /**
     * Clears dialog before leaving, so jump's early return can no longer trigger on it.
     */
    private void realGoMain() {
        HiAd.getInstance(this).enableUserInfo(true);
        dialog = null;
        startActivity(new Intent(HWSplashActivity.this, UnityPlayerActivity.class));
        finish();
    }

    /**
     * When the update succeeds and consent is needed with status UNKNOWN, the consent dialog is
     * shown with the returned providers, or with an empty list if none came back. Every other
     * success and any failure go straight to goMainActivity.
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
                goMainActivity();
            }
        });
    }

    /**
     * Tapping outside can't dismiss the dialog; the user's choice comes back through
     * updateConsentStatus on this activity.
     */
    private void showConsentDialog(List<AdProvider> adProvider) {
        dialog = new ConsentDialog(this, adProvider);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCallback(this);
        dialog.show();
    }

    /**
     * Returns defVal when the key is absent from the AdsConstant.SP_NAME preferences file.
     */
    private int getPreferences(String key, int defVal) {
        SharedPreferences pfr = getSharedPreferences(AdsConstant.SP_NAME, Context.MODE_PRIVATE);
        return pfr.getInt(key, defVal);
    }

    /**
     * Cancels the pending timeout and sets hasPaused, so nothing moves on while the activity is
     * hidden.
     */
    @Override
    protected void onStop() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        super.onStop();
        hasPaused = true;
    }

    /**
     * Clearing hasPaused and calling jump lets the flow continue when the user comes back to this
     * screen. jump still returns early if the consent dialog is up.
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

    @Override
    public void updateConsentStatus(ConsentStatus consentStatus) {
        updateConsentStatus(consentStatus.getValue());
    }

    /**
     * Starts from the global request options, or from new ones when none are set. It rebuilds them
     * with the consent value as the non-personalized-ad setting and the under-age tag set to 1,
     * then stores them globally so later ad requests use them. After that it continues to
     * goMainActivity.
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

    /**
     * Below API 23 the method returns true without checking. From API 23 on, if either storage
     * permission is missing, it counts the attempt, asks for both under request code 111111 and
     * returns false.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestCount++;
                ActivityCompat.requestPermissions(this, Array(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE), 111111);
                return false;
            }
        }
        return true;
    }

    /**
     * Varargs helper that hands back its arguments as an array, used to build the permission list.
     */
    @SafeVarargs
    private final <T> T[] Array(T... values) {
        return values;
    }

    /**
     * granted starts true only for a non-empty result, so an empty array from a cancelled request
     * counts as denied. Example: the first request sets requestCount to 1 and each denial asks
     * again, so the fifth denial sees 5 and realGoMain runs without the permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111111) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted = granted && (result == PackageManager.PERMISSION_GRANTED);
            }
            // Give up asking after five attempts and continue anyway.
            if (granted || requestCount >= 5) {
                realGoMain();
            } else {
                checkPermission();
            }
        }
    }
}
