/*
 * Robolectric tests that drive the Pangle plug-in the way the game scripts do: an ad is created by
 * class name through AndroidBridge.CreateInstance, then its methods are called by name through
 * Invoke, and every listener callback is recorded as a string in Events. Tests run on the main
 * thread and idle its looper after each step, or advance it by a set time, so that queued
 * callbacks arrive before the checks. setUp resets the bridge's statics and initializes it with a
 * key before every test.
 */
package com.cynorix.buad_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cynorix.base_plugin.adcommon.IRewardAdListener;

import labs.ninthspace.happy.idiom.puzzle.huawei.BdSplash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 13-17: the Pangle plug-in, called as the Unity scripts call it. */
@RunWith(RobolectricTestRunner.class)
public class PangleAdsTest {
    private Activity activity;
    /**
     * JUnit makes a new test object per test, so each test starts with an empty event list.
     */
    private final Events events = new Events();

    @Before
    public void setUp() {
        // setup() brings the activity up to resumed, so views can be added and dialogs shown over
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        resetBridge();
        AndroidBridge.SetSdkKey("pangle-app-id");
        AndroidBridge.InitializeSdk(activity);
    }

    /** AndroidBridge keeps its manager, key and name in statics, which outlive one test. */
    private static void resetBridge() {
        for (String field : new String[] {"sdk", "sdkKey", "sdkName"}) {
            ReflectionHelpers.setStaticField(AndroidBridge.class, field, null);
        }
    }

    @Test
    public void setUpGivesTheManagerTheKeyAndNameInEitherOrder() {
        // Asserted to be the same object the bridge keeps, so the key and name can be read back
        // from it.
        TTAdManager manager = TTAdManagerFactory.getInstance(activity);
        resetBridge();
        AndroidBridge.SetSdkKey("key-1");
        AndroidBridge.SetAppName("name-1");
        AndroidBridge.InitializeSdk(activity);
        assertSame(manager, AndroidBridge.sdk);
        assertEquals("key-1", manager.getAppId());
        assertEquals("name-1", manager.getName());

        // Second round: initializing before the key and name are set still passes both to the
        // manager.
        resetBridge();
        AndroidBridge.InitializeSdk(activity);
        AndroidBridge.SetSdkKey("key-2");
        AndroidBridge.SetAppName("name-2");
        assertEquals("key-2", manager.getAppId());
        assertEquals("name-2", manager.getName());
    }

    @Test
    public void bannerLoadsShowsAtTheBottomHidesAndIsDestroyed() throws Exception {
        String type = Banner.class.getName();
        // The returned id, together with the type name, addresses this instance in every later
        // Invoke.
        String id = AndroidBridge.CreateInstance(activity, type, "banner-unit", events);
        AndroidBridge.Invoke(activity, type, id, "loadAd");
        idle();
        // await is used here rather than reading seen, as the banner's event may arrive after idle
        // returns.
        assertEquals(List.of("loaded"), events.await(1));

        AndroidBridge.Invoke(activity, type, id, "show");
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        View ad = content.getChildAt(0);
        // The banner goes into the activity's content frame, centred at the bottom.
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, ad.getVisibility());

        AndroidBridge.Invoke(activity, type, id, "hide");
        assertEquals(View.GONE, ad.getVisibility());
        AndroidBridge.Invoke(activity, type, id, "destroy");
        assertNull(ad.getParent());
        // A show after destroy, from the Unity thread, puts nothing up (and must not throw).
        Thread unity = new Thread(() -> AndroidBridge.Invoke(activity, type, id, "show"));
        unity.start();
        // Joining, then idling, lets anything the thread posted to the main looper run before the
        // check.
        unity.join();
        idle();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        String type = Interstitial.class.getName();
        String id = AndroidBridge.CreateInstance(activity, type, "interstitial-unit", events);
        AndroidBridge.Invoke(activity, type, id, "loadAd");
        idle();
        // Invoke returns the method's result, here a boxed Boolean.
        assertEquals(true, AndroidBridge.Invoke(activity, type, id, "isValid"));

        AndroidBridge.Invoke(activity, type, id, "show");
        closeShownAd();
        assertEquals(List.of("loaded", "opened", "closed"), events.seen);
        // The close dropped the ad, so it must be loaded again before another show.
        assertEquals(false, AndroidBridge.Invoke(activity, type, id, "isValid"));
    }

    @Test
    public void rewardVideoRewardsOnlyAVideoWatchedToItsEnd() {
        String type = RewardVideo.class.getName();
        String id = AndroidBridge.CreateInstance(activity, type, "reward-unit", events);
        AndroidBridge.Invoke(activity, type, id, "loadAd");
        idle();
        assertEquals(true, AndroidBridge.Invoke(activity, type, id, "isLoaded"));

        AndroidBridge.Invoke(activity, type, id, "show");
        // Advancing the main clock by the video's length lets it play to its end, which yields the
        // reward.
        ShadowLooper.idleMainLooper(TTRewardVideoAd.VIDEO_LENGTH_MS, TimeUnit.MILLISECONDS);
        assertEquals(List.of("loaded", "opened", "reward", "closed"), events.seen);

        AndroidBridge.Invoke(activity, type, id, "loadAd");
        idle();
        AndroidBridge.Invoke(activity, type, id, "show");
        // Closing the dialog early ends this second video without a reward.
        closeShownAd();
        assertEquals(List.of("loaded", "opened", "reward", "closed", "loaded", "opened", "no reward", "closed"), events.seen);
    }

    @Test
    public void splashThroughBdSplashShowsInTheSplashContainerThenCloses() {
        // This layout holds the splash container that Splash looks up; without it the load fails
        // with code 0.
        activity.setContentView(labs.ninthspace.happy.idiom.puzzle.huawei.R.layout.hwsplash);
        ViewGroup container = activity.findViewById(R.id.splash);
        new BdSplash(activity).showAd(events);
        idle();
        assertEquals(List.of("loaded"), events.seen);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());

        // Dismissed within the splash screen's 3.5 s timeout.
        ShadowLooper.idleMainLooper(3499, TimeUnit.MILLISECONDS);
        // Time over empties and hides the container and reports closed.
        assertEquals(List.of("loaded", "closed"), events.seen);
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void failedLoadReachesTheListenerWithTheReason() {
        String type = Interstitial.class.getName();
        // An empty ad unit id makes the load fail, reported as "no fill" with code 20001.
        String id = AndroidBridge.CreateInstance(activity, type, "", events);
        AndroidBridge.Invoke(activity, type, id, "loadAd");
        idle();
        assertEquals(List.of("failed no fill 20001"), events.seen);
        assertEquals(false, AndroidBridge.Invoke(activity, type, id, "isValid"));
    }

    @Test
    public void errorReasonNamesKnownCodesAndGivesOthersAsDigits() {
        // -2 and 20001 have names; an unlisted code comes back as its digits.
        assertEquals("net work error", ErrorCode.getErrorReason(-2));
        assertEquals("no fill", ErrorCode.getErrorReason(20001));
        assertEquals("403", ErrorCode.getErrorReason(403));
    }

    private static void idle() {
        // Runs the tasks that are due now on the main looper, not delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A shown full-screen ad is a dialog over the activity; the user closes it. */
    private static void closeShownAd() {
        // The latest dialog is taken to be the shown ad; dismissing it plays the user's close.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
    }

    /** Records the events; Banner reports them on threads of their own. */
    private static class Events implements IRewardAdListener {
        final List<String> seen = new ArrayList<>();

        /**
         * notifyAll wakes any thread blocked in await.
         */
        private synchronized void add(String event) {
            seen.add(event);
            notifyAll();
        }

        synchronized List<String> await(int count) throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            while (seen.size() < count && System.currentTimeMillis() < end) {
                // The loop re-checks after each wake against a five-second deadline, and Math.max
                // keeps the wait above zero, since wait(0) would wait with no time limit.
                wait(Math.max(1, end - System.currentTimeMillis()));
            }
            // A copy, so events added later do not change the list the caller holds.
            return new ArrayList<>(seen);
        }

        @Override public void onAdLoaded() { add("loaded"); }
        @Override public void onAdFailedToLoad(String reason, int errorCode) { add("failed " + reason + " " + errorCode); }
        @Override public void onAdOpened() { add("opened"); }
        @Override public void onAdClosed() { add("closed"); }
        @Override public void onAdClick() { add("click"); }
        @Override public void onAdLeftApplication() { add("left"); }
        /**
         * Implementing the reward methods lets RewardVideo's cast to IRewardAdListener succeed.
         */
        @Override public void onAdReward() { add("reward"); }
        @Override public void onAdNotReward() { add("no reward"); }
    }
}
