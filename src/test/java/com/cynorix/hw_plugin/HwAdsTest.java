/*
 * Drives the banner, interstitial, reward-video and splash ad classes only through
 * AndroidBridge.CreateInstance and AndroidBridge.Invoke, addressing each by class name and the id
 * that CreateInstance returns. One Events listener per test turns every callback into a string on
 * a blocking queue, and the tests read those strings back in order of arrival. After most calls
 * the main looper is idled so posted work has run before the test checks popups, dialogs, view
 * visibility or the next event. Advancing the looper clock drives the timed paths: a reward video
 * played to its end and a splash's close or timeout.
 */
package com.cynorix.hw_plugin;

import static com.cynorix.base_plugin.adcommon.BaseBridge.toBool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.cynorix.base_plugin.adcommon.IRewardAdListener;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.splash.SplashView;

import huawei.ads.AdsConstant;
import huawei.ads.ConsentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Jobs 9-12: the HMS ad plug-in, called through AndroidBridge as the Unity scripts call it. */
@RunWith(RobolectricTestRunner.class)
public class HwAdsTest {
    /**
     * A new Events per test, because JUnit makes a new instance for each test method; the
     * interstitial test relies on its queue holding nothing but that test's events.
     */
    private final Events events = new Events();
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can host popups and
        // dialogs the ads open.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Drains the main looper after the bridge call, so whatever the ad class posted there has run
     * before the caller asserts; tests call AndroidBridge.Invoke directly where they want that
     * work still pending.
     */
    private Object invoke(String type, String id, String method) {
        Object result = AndroidBridge.Invoke(activity, type, id, method);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void bannerLoadsShowsOverTheActivityHidesAndIsDestroyed() throws Exception {
        String type = Banner.class.getName();
        // The returned id is the handle every later Invoke uses to reach this same banner
        // instance.
        String id = AndroidBridge.CreateInstance(activity, type, "banner-unit", events);
        invoke(type, id, "loadAd");
        assertEquals("loaded", events.next());
        invoke(type, id, "show");
        // The banner is shown in a popup window over the activity, so the test finds it through
        // the application's latest popup rather than the activity's views.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View banner = popup.getContentView();
        assertTrue(banner instanceof BannerView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // hide only changes the banner view's visibility and leaves the popup showing; the popup
        // is dismissed only by destroy.
        invoke(type, id, "hide");
        assertEquals(View.GONE, banner.getVisibility());
        invoke(type, id, "destroy");
        assertFalse(popup.isShowing());
    }

    @Test
    public void failedLoadsReachTheListener() throws Exception {
        String banner = Banner.class.getName();
        String id = AndroidBridge.CreateInstance(activity, banner, "banner-unit", events);
        // Not idled, so this load is still pending when the next one starts; the overlapping
        // request is the one answered with code 4 and reason loading.
        AndroidBridge.Invoke(activity, banner, id, "loadAd");
        invoke(banner, id, "loadAd");
        // The first load's result and the second's failure come on threads of their own.
        assertEquals(Set.of("loaded", "failed 4 loading"), Set.of(events.next(), events.next()));
        // The failure destroyed the view; the next load's new view is the one that shows.
        invoke(banner, id, "loadAd");
        assertEquals("loaded", events.next());
        invoke(banner, id, "show");
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().getBackground() != null);

        String interstitial = Interstitial.class.getName();
        // An empty ad unit id makes the interstitial fail with code 1 and reason invalid request.
        invoke(interstitial, AndroidBridge.CreateInstance(activity, interstitial, "", events), "loadAd");
        assertEquals("failed 1 invalid request", events.next());
        String reward = RewardVideo.class.getName();
        invoke(reward, AndroidBridge.CreateInstance(activity, reward, "", events), "loadAd");
        // The reward video fails with code 2 and an empty reason; Events joins "failed ", 2, " "
        // and "" into "failed 2 ", hence the trailing space.
        assertEquals("failed 2 ", events.next());
    }

    @Test
    public void interstitialLoadsShowsClosesAndDestroyStopsEvents() throws Exception {
        String type = Interstitial.class.getName();
        String id = AndroidBridge.CreateInstance(activity, type, "interstitial-unit", events);
        invoke(type, id, "loadAd");
        assertEquals("loaded", events.next());
        // After a load both isLoaded and isValid hold; once the ad has been shown and closed,
        // isValid turns false.
        assertTrue(toBool(invoke(type, id, "isLoaded")));
        assertTrue(toBool(invoke(type, id, "isValid")));
        invoke(type, id, "show");
        assertEquals("opened", events.next());
        closeAd();
        assertEquals("closed", events.next());
        assertFalse(toBool(invoke(type, id, "isValid")));

        // Left un-idled so the load is still pending when destroy runs; the empty queue afterwards
        // shows that no loaded event ever came from it.
        AndroidBridge.Invoke(activity, type, id, "loadAd");
        invoke(type, id, "destroy");
        assertFalse(toBool(invoke(type, id, "isLoaded")));
        assertTrue(events.queue.isEmpty());
    }

    @Test
    public void rewardVideoRewardsOnlyAVideoWatchedToItsEnd() throws Exception {
        String type = RewardVideo.class.getName();
        String id = AndroidBridge.CreateInstance(activity, type, "reward-unit", events);
        invoke(type, id, "loadAd");
        assertEquals("loaded", events.next());
        assertTrue(toBool(invoke(type, id, "isLoaded")));
        invoke(type, id, "show");
        assertEquals("opened", events.next());
        // Advancing the main looper by RewardAd.VIDEO_LENGTH_MS plays the video to its end, which
        // yields reward before closed; closing it early, as below, yields not rewarded before
        // closed instead.
        ShadowLooper.idleMainLooper(RewardAd.VIDEO_LENGTH_MS, TimeUnit.MILLISECONDS);
        assertEquals("reward", events.next());
        assertEquals("closed", events.next());
        // A shown reward ad counts as used, so loadAd must be called again before the next show.
        assertFalse(toBool(invoke(type, id, "isLoaded")));

        invoke(type, id, "loadAd");
        assertEquals("loaded", events.next());
        invoke(type, id, "show");
        assertEquals("opened", events.next());
        closeAd();
        assertEquals("not rewarded", events.next());
        assertEquals("closed", events.next());
    }

    @Test
    public void splashShowsInTheContainerThenAsksConsentAndIsTornDown() throws Exception {
        String type = Splash.class.getName();
        // A splash in an activity without the container fails, and leaves no view behind for the next.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // This activity never set the hwsplash layout, so it has no R.id.splash container; the
        // failure arrives with code 0 and reason "0".
        AndroidBridge.Invoke(plain, type, AndroidBridge.CreateInstance(plain, type, "splash-unit", events), "loadAd");
        assertEquals("failed 0 0", events.next());
        // Gives the activity the container that the splash adds its SplashView to, as the first
        // child.
        activity.setContentView(R.layout.hwsplash);
        FrameLayout container = activity.findViewById(R.id.splash);
        invoke(type, AndroidBridge.CreateInstance(activity, type, "splash-unit", events), "loadAd");
        assertEquals("loaded", events.next());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(((SplashView) container.getChildAt(0)).isLoaded());

        // Three seconds of main-looper time end the shown splash, which reports closed and then
        // opens the consent dialog.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("closed", events.next());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConsentDialog && dialog.isShowing());
        // Choosing non-personalized stores 1 under AdsConstant.SP_CONSENT_KEY and sets the same
        // value on HwAds' global request options; a read of -1 would mean the key was never
        // written.
        dialog.findViewById(R.id.consent_non_personalized).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSharedPreferences(AdsConstant.SP_NAME, 0).getInt(AdsConstant.SP_CONSENT_KEY, -1));
        assertEquals(Integer.valueOf(1), HwAds.getRequestOptions().getNonPersonalizedAd());
        // Teardown after the choice removes the SplashView and hides the container.
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());

        // A later splash whose load fails finds the choice kept: no dialog, straight to teardown.
        invoke(type, AndroidBridge.CreateInstance(activity, type, "", events), "loadAd");
        assertEquals("failed 2 no fill", events.next());
        // The same dialog object is still the latest, so no second consent dialog was opened.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());

        // A splash whose ad does not answer is ended by the 3.5 s timeout, and its listener hears it.
        AndroidBridge.Invoke(activity, type, AndroidBridge.CreateInstance(activity, type, "splash-unit", events), "loadAd");
        ((SplashView) container.getChildAt(0)).destroyView(); // the request goes unanswered
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals("closed", events.next());
        assertEquals(0, container.getChildCount());
    }

    /** Closes the shown ad's dialog, as the user does. */
    private static void closeAd() {
        // The ad classes treat a dismissed dialog as the user's close.
        ShadowDialog.getLatestDialog().dismiss();
        // Idling runs the close callbacks posted to the main thread before the caller reads the
        // queue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records the events, which come on the main thread or on threads of their own. */
    static class Events implements IRewardAdListener {
        /**
         * A LinkedBlockingQueue lets callbacks on any thread add without locking while the test
         * thread waits on it.
         */
        final BlockingQueue<String> queue = new LinkedBlockingQueue<>();

        String next() throws InterruptedException {
            // poll gives null after five seconds without an event, so a missing callback fails the
            // caller's assertEquals instead of hanging the test.
            return queue.poll(5, TimeUnit.SECONDS);
        }

        public void onAdLoaded() { queue.add("loaded"); }
        /**
         * The code comes before the reason, separated by single spaces; an empty reason leaves a
         * trailing space.
         */
        public void onAdFailedToLoad(String reason, int errorCode) { queue.add("failed " + errorCode + " " + reason); }
        public void onAdOpened() { queue.add("opened"); }
        public void onAdClosed() { queue.add("closed"); }
        public void onAdClick() { queue.add("click"); }
        public void onAdLeftApplication() { queue.add("left"); }
        public void onAdReward() { queue.add("reward"); }
        public void onAdNotReward() { queue.add("not rewarded"); }
    }
}
