/*
 * Checks that PrivacyActivity, started through its own startActivity helper, loads the named file
 * from the app's assets into its WebView and finishes on the back button. It also checks that an
 * empty file name makes the activity finish at once.
 */
package labs.ninthspace.happy.idiom.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import labs.ninthspace.happy.idiom.puzzle.huawei.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * Captures the intent the helper starts instead of running it, then launches the activity with
     * that intent, so the file name travels exactly as the helper packs it.
     */
    private PrivacyActivity open(String file) {
        Activity caller = Robolectric.setupActivity(Activity.class);
        PrivacyActivity.startActivity(caller, file);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheAssetFileAndBackClosesIt() {
        PrivacyActivity activity = open("privacy_policy.html");
        WebView webView = activity.findViewById(R.id.wb_content);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.lv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noFileNameClosesAtOnce() {
        assertTrue(open("").isFinishing());
    }
}
