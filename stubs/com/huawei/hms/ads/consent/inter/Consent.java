/* Stand-in for the HMS Ads SDK's consent API (not served by any registry). Consent is needed only
 * under DEBUG_NEED_CONSENT (the stand-in knows no region that needs it); the status is the one last
 * stored through setConsentStatus, kept in the app's SharedPreferences (UNKNOWN before any); the ad
 * providers are the SDK's own network. The update result comes on the main thread. */
package com.huawei.hms.ads.consent.inter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.consent.bean.AdProvider;
import com.huawei.hms.ads.consent.constant.ConsentStatus;
import com.huawei.hms.ads.consent.constant.DebugNeedConsent;

import java.util.Collections;

public class Consent {
    private static final String KEY_STATUS = "consent_status";
    private final SharedPreferences preferences;
    private DebugNeedConsent debugNeedConsent;

    private Consent(Context context) {
        preferences = context.getSharedPreferences("hms_ads_consent", Context.MODE_PRIVATE);
    }

    public static Consent getInstance(Context context) {
        return new Consent(context);
    }

    public void setDebugNeedConsent(DebugNeedConsent debugNeedConsent) {
        this.debugNeedConsent = debugNeedConsent;
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putInt(KEY_STATUS, consentStatus.getValue()).apply();
    }

    public void requestConsentUpdate(ConsentUpdateListener listener) {
        int value = preferences.getInt(KEY_STATUS, ConsentStatus.UNKNOWN.getValue());
        ConsentStatus stored = ConsentStatus.UNKNOWN;
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.getValue() == value) {
                stored = status;
            }
        }
        boolean needConsent = debugNeedConsent == DebugNeedConsent.DEBUG_NEED_CONSENT;
        final ConsentStatus consentStatus = stored;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(consentStatus, needConsent,
                Collections.singletonList(new AdProvider("HUAWEI Ads"))));
    }
}
