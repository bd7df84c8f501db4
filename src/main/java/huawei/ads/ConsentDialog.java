/*
 * Lists the given ad providers by name in the consent text and turns each of the two buttons into
 * a call to choose with one ConsentStatus. choose saves the status's int value in preferences,
 * applies it to Consent, dismisses and then reports it, so setCallback must have been called
 * before either button is tapped.
 */
package huawei.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.hms.ads.consent.bean.AdProvider;
import com.huawei.hms.ads.consent.constant.ConsentStatus;
import com.huawei.hms.ads.consent.inter.Consent;

import java.util.ArrayList;
import java.util.List;

import labs.ninthspace.happy.idiom.puzzle.huawei.R;

/**
 * Asks whether the ad providers may show personalized ads. The choice is stored under
 * AdsConstant.SP_CONSENT_KEY, given to Consent and passed to the callback, and the dialog closes.
 */
public class ConsentDialog extends Dialog {
    /**
     * Read only in onCreate, so the names shown are those present when the dialog is first
     * created.
     */
    private final List<AdProvider> adProviders;
    private ConsentDialogCallback callback;

    public ConsentDialog(Context context, List<AdProvider> adProviders) {
        super(context);
        this.adProviders = adProviders;
    }

    public void setCallback(ConsentDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.consent_title);
        setContentView(R.layout.dialog_consent);
        List<String> names = new ArrayList<>();
        for (AdProvider adProvider : adProviders) {
            names.add(adProvider.getName());
        }
        TextView text = findViewById(R.id.consent_text);
        // Names are joined with a comma and a space, so providers named A and B fill the text's
        // placeholder as "A, B".
        text.setText(getContext().getString(R.string.consent_text, TextUtils.join(", ", names)));
        findViewById(R.id.consent_personalized).setOnClickListener(v -> choose(ConsentStatus.PERSONALIZED));
        findViewById(R.id.consent_non_personalized).setOnClickListener(v -> choose(ConsentStatus.NON_PERSONALIZED));
    }

    private void choose(ConsentStatus consentStatus) {
        // apply writes the preference in the background, so the call returns at once.
        getContext().getSharedPreferences(AdsConstant.SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(AdsConstant.SP_CONSENT_KEY, consentStatus.getValue()).apply();
        Consent.getInstance(getContext()).setConsentStatus(consentStatus);
        dismiss();
        // The callback runs after dismiss, so it sees the dialog already closing.
        callback.updateConsentStatus(consentStatus);
    }

    /**
     * Hears the user's choice.
     */
    public interface ConsentDialogCallback {
        void updateConsentStatus(ConsentStatus consentStatus);
    }
}
