/*
 * Drives the two splash screens end to end under Robolectric, moving the main looper's clock
 * forward so that ads run out. HWSplashActivity puts an HMS SplashView into its splash container
 * and clears the container when the ad ends. It then asks for PermissionUtil.PERMISSIONS again
 * after each of the first four refusals and opens UnityPlayerActivity after the fifth; when the
 * permissions are already granted, it asks nothing. SplashActivity shows its ad, then the consent
 * dialog, whose non-personalized choice is stored and applied to the HwAds request options before
 * the game opens. ProtocolActivityTest reuses answerPermissions.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.consent.constant.ConsentStatus;
import com.huawei.hms.ads.consent.inter.Consent;
import com.huawei.hms.ads.splash.SplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import huawei.ads.AdsConstant;
import labs.ninthspace.happy.idiom.agreement.PermissionUtil;

/** Jobs 3 and 5: the splash screens show their ad, then consent and the game screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper until the condition holds; ad events also arrive from other threads. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idling the main looper and sleeping 10 ms, about two seconds in all,
        // give background threads time to post; if the condition still fails after that, the final
        // assert fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The answer of the system's permission screen, as it reaches the activity. */
    public static void answerPermissions(Activity activity, String[] permissions, int result) {
        // The names and results travel under the extras the platform reads when it delivers a
        // permission answer to onRequestPermissionsResult; the results array always has two
        // entries, both set to result, and is matched to the names by index.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result, result});
        shadowOf(activity).receiveResult(activity.getPackageManager().buildRequestPermissionsIntent(permissions),
                Activity.RESULT_OK, answer);
    }

    private static void assertOpensGame(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hwSplashShowsTheAdThenAsksStoragePermissionUpToFiveTimesThenOpensTheGame() throws Exception {
        Consent.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        HWSplashActivity splash = Robolectric.buildActivity(HWSplashActivity.class).setup().get();
        // Idling runs the posted ad load, so the SplashView is already in the splash container and
        // loaded when the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = splash.findViewById(R.id.splash);
        assertTrue(container.getChildAt(0) instanceof SplashView);
        assertTrue(((SplashView) container.getChildAt(0)).isLoaded());

        // The ad shows for its time, then the plug-in tears its container down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        // The permission request comes only after the ad ends and may come from another thread,
        // hence runUntil rather than a single idle.
        runUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        for (int refusal = 1; refusal <= 5; refusal++) {
            assertFalse("refusal " + refusal, splash.isFinishing());
            answerPermissions(splash, request.requestedPermissions, PackageManager.PERMISSION_DENIED);
            // A new request object means the activity asked again; the same object means it did
            // not. The assertFalse before each answer shows that the activity stays open through
            // all five refusals.
            ShadowActivity.PermissionsRequest next = shadowOf(splash).getLastRequestedPermission();
            // Asked again after each of the first four refusals, not after the fifth.
            assertEquals("refusal " + refusal, refusal < 5, next != request);
            request = next;
        }
        assertOpensGame(splash);
    }

    @Test
    public void hwSplashWithPermissionsGoesStraightToTheGame() throws Exception {
        // Non-personalized consent plus permissions granted before launch: after the ad, the
        // splash must finish without requesting any permission.
        Consent.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        shadowOf(app).grantPermissions(PermissionUtil.PERMISSIONS);
        HWSplashActivity splash = Robolectric.buildActivity(HWSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        runUntil(splash::isFinishing);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertOpensGame(splash);
    }

    @Test
    public void splashActivityShowsItsAdThenConsentThenTheGame() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SplashView ad = splash.findViewById(R.id.splash_ad_view);
        assertTrue(ad.isLoaded());

        // 3100 ms lets SplashActivity's ad run its time on the looper clock; the dialog may then
        // appear from another thread, hence runUntil.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.consent_non_personalized).performClick();

        assertEquals(ConsentStatus.NON_PERSONALIZED.getValue(), app.getSharedPreferences(AdsConstant.SP_NAME, 0)
                .getInt(AdsConstant.SP_CONSENT_KEY, AdsConstant.DEFAULT_SP_CONSENT_VALUE));
        // The same choice must also reach the HMS request options, whose nonPersonalizedAd value
        // must equal the stored preference.
        assertEquals(ConsentStatus.NON_PERSONALIZED.getValue(), (int) HwAds.getRequestOptions().getNonPersonalizedAd());
        assertOpensGame(splash);
    }
}
