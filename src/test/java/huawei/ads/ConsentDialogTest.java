/*
 * Checks under Robolectric that a consent dialog built on a bare activity with two ad providers
 * names both in its text. It also checks that pressing the personalized button reports
 * PERSONALIZED to the callback, writes the choice to the ads preferences and closes the dialog.
 */
package huawei.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.huawei.hms.ads.consent.bean.AdProvider;
import com.huawei.hms.ads.consent.constant.ConsentStatus;

import labs.ninthspace.happy.idiom.puzzle.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 4: the consent dialog lists the providers and stores the user's choice. */
@RunWith(RobolectricTestRunner.class)
public class ConsentDialogTest {
    @Test
    public void listsTheProvidersAndStoresThePersonalizedChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ConsentStatus> chosen = new ArrayList<>();
        ConsentDialog dialog = new ConsentDialog(activity,
                Arrays.asList(new AdProvider("Ads One"), new AdProvider("Ads Two")));
        // Collecting the callback's values in a list lets the later assert check both that the
        // callback fired and that it fired exactly once.
        dialog.setCallback(chosen::add);
        dialog.show();
        String text = ((TextView) dialog.findViewById(R.id.consent_text)).getText().toString();
        // The names must appear in the given order, joined by a comma and a space; the text itself
        // is the failure message, so a mismatch shows what was rendered.
        assertTrue(text, text.contains("Ads One, Ads Two"));

        dialog.findViewById(R.id.consent_personalized).performClick();
        assertEquals(Arrays.asList(ConsentStatus.PERSONALIZED), chosen);
        // The personalized choice must be stored as the int 0 under the consent key of the ads
        // preferences file.
        assertEquals(0, activity.getSharedPreferences(AdsConstant.SP_NAME, Context.MODE_PRIVATE)
                .getInt(AdsConstant.SP_CONSENT_KEY, AdsConstant.DEFAULT_SP_CONSENT_VALUE));
        assertFalse(dialog.isShowing());
    }
}
