/*
 * Walks the first launch from ProtocolActivity: its two links open PrivacyActivity on the user
 * agreement and privacy policy files. Agreeing requests PermissionUtil.PERMISSIONS and, once they
 * are granted, starts HWSplashActivity and finishes; the splash then shows its ad, and later
 * starts from the launcher stay on it. Declining finishes without starting anything.
 */
package paint.by.agreement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.huawei.hms.ads.splash.SplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import labs.ninthspace.happy.idiom.agreement.PermissionUtil;
import labs.ninthspace.happy.idiom.agreement.PrivacyActivity;
import labs.ninthspace.happy.idiom.agreement.SharedInfoService;
import labs.ninthspace.happy.idiom.puzzle.huawei.HWSplashActivity;
import labs.ninthspace.happy.idiom.puzzle.huawei.R;
import labs.ninthspace.happy.idiom.puzzle.huawei.SplashFlowTest;

/** Job 2: the first launch, from the agreement screen that the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void linksShowTheTextsAndAgreeingGoesOnToTheSplash() {
        ProtocolActivity protocol = Robolectric.setupActivity(ProtocolActivity.class);
        // Each link click starts PrivacyActivity; assertOpened takes that start off the shadow's
        // queue, so the second check sees only the second click.
        protocol.findViewById(R.id.tv_user_agreement).performClick();
        assertOpened(protocol, "user_agreement.html");
        protocol.findViewById(R.id.tv_privacy_policy).performClick();
        assertOpened(protocol, "privacy_policy.html");

        protocol.findViewById(R.id.btn_agree).performClick();
        // Right after agreeing, getIsAgreeProtocol reads false; in decliningLeaves it reads true
        // after declining.
        assertFalse(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        ShadowActivity.PermissionsRequest request = shadowOf(protocol).getLastRequestedPermission();
        assertArrayEquals(PermissionUtil.PERMISSIONS, request.requestedPermissions);
        // Permissions are granted on the app before the answer is delivered, so any check the
        // activity makes of the granted state agrees with the GRANTED result.
        shadowOf(app).grantPermissions(PermissionUtil.PERMISSIONS);
        SplashFlowTest.answerPermissions(protocol, request.requestedPermissions, PackageManager.PERMISSION_GRANTED);
        assertTrue(protocol.isFinishing());

        Intent next = shadowOf(protocol).getNextStartedActivity();
        assertEquals(HWSplashActivity.class.getName(), next.getComponent().getClassName());
        // The splash is started by an explicit intent with no action, unlike the launcher intent;
        // with it, the splash stays open and puts its SplashView in the container instead of
        // forwarding to the agreement screen as on the first launch in AppStartTest.
        assertNull(next.getAction());
        HWSplashActivity splash = Robolectric.buildActivity(HWSplashActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        ViewGroup container = splash.findViewById(R.id.splash);
        assertTrue(container.getChildAt(0) instanceof SplashView);

        // The next launch from the launcher goes straight to the splash.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HWSplashActivity again = Robolectric.buildActivity(HWSplashActivity.class, launcher).setup().get();
        // A fresh start from the launcher now leaves the splash running, while on a fresh app
        // AppStartTest sees it finish; the difference is the state left by the agreement steps
        // above.
        assertFalse(again.isFinishing());
        assertTrue(again.findViewById(R.id.splash) != null);
    }

    @Test
    public void decliningLeaves() {
        ProtocolActivity protocol = Robolectric.setupActivity(ProtocolActivity.class);
        protocol.findViewById(R.id.btn_disagree).performClick();
        assertTrue(protocol.isFinishing());
        assertNull(shadowOf(protocol).getNextStartedActivity());
        assertTrue(SharedInfoService.getInstance(app).getIsAgreeProtocol());
    }

    /**
     * Each call consumes one started activity, so calls must follow the clicks in the same order.
     */
    private void assertOpened(ProtocolActivity protocol, String file) {
        Intent intent = shadowOf(protocol).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file, intent.getStringExtra("fileName"));
    }
}
