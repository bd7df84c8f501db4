/*
 * Runs in-app purchases the way the game's scripts call them. UnityBrideIap.onBuyProduct makes the
 * game activity start a purchase screen for result with request code 7777. The test builds that
 * screen from the started intent and hands its result code and data back to the game activity.
 * Every outcome reaches the listener registered in setUp as result:productId, and buy returns the
 * latest one. HuaweiIapManager is a singleton, so setUp clears its isEnvReady flag and calls
 * IapClient.reset before each test.
 */
package com.welbebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.PurchaseActivity;

import labs.ninthspace.happy.idiom.puzzle.huawei.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HuaweiIapManagerTest {
    /**
     * PAID and PENDING differ in product, token and purchaseState; the owned-purchases test shows
     * that only PAID is consumed and reported.
     */
    private static final String PAID = "{\"productId\":\"coins_100\",\"purchaseToken\":\"t1\",\"purchaseState\":0}";
    private static final String PENDING = "{\"productId\":\"coins_500\",\"purchaseToken\":\"t2\",\"purchaseState\":2}";

    private final List<String> results = new ArrayList<>();
    private UnityPlayerActivity game;

    @Before
    public void setUp() {
        IapClient.reset();
        HuaweiIapManager.getInstance().isEnvReady = false;
        // strMsg is dropped: only the result flag and product id are recorded, so a failure reads
        // "false:" with an empty id.
        UnityBrideIap.createListener((result, productId, strMsg) -> results.add(result + ":" + productId));
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Buys as the Unity scripts do; the purchase screen's result goes back to the game screen. */
    private String buy(String productId) {
        UnityBrideIap.onBuyProduct(productId);
        idle();
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        // The request code ties the result delivered below to the game activity's purchase
        // handling.
        assertEquals(7777, started.requestCode);
        Activity screen = Robolectric.buildActivity(PurchaseActivity.class, started.intent).setup().get();
        // receiveResult passes the screen's result to the game activity as if the purchase screen
        // had finished.
        shadowOf(game).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        return results.get(results.size() - 1);
    }

    /** Job 18: unpaid comes back false; a paid purchase comes back true with its product, once. */
    @Test
    public void buyProductReportsPurchaseThroughGameScreen() throws Exception {
        assertEquals("false:", buy("coins_100"));
        IapClient.putPurchase(PAID);
        assertEquals("true:coins_100", buy("coins_100"));
        // After one successful buy the purchase is not reported a second time.
        assertEquals("false:", buy("coins_100"));
    }

    /** Job 19: a refused region (60054) leaves isEnvReady false; a ready one sets it. */
    @Test
    public void isEnvReadySetsFlagUnlessRegionRefused() {
        IapClient.setEnvStatusCode(60054);
        // InitActivity returns the manager, so the check runs against this game activity.
        HuaweiIapManager.getInstance().InitActivity(game).isEnvReady();
        idle();
        assertFalse(HuaweiIapManager.getInstance().isEnvReady);

        IapClient.setEnvStatusCode(0);
        HuaweiIapManager.getInstance().InitActivity(game).isEnvReady();
        idle();
        assertTrue(HuaweiIapManager.getInstance().isEnvReady);
    }

    /** Job 20: only the paid purchase is consumed and reported; afterwards there is none to report. */
    @Test
    public void obtainOwnedPurchasesConsumesPaidOnes() throws Exception {
        IapClient.putPurchase(PAID);
        IapClient.putPurchase(PENDING);
        HuaweiIapManager.getInstance().obtainOwnedPurchases();
        idle();
        // Only the paid purchase is reported; the pending one produces no entry.
        assertEquals(Arrays.asList("true:coins_100"), results);

        HuaweiIapManager.getInstance().obtainOwnedPurchases();
        idle();
        // The second call finds nothing left to report and records a single "false:".
        assertEquals(Arrays.asList("true:coins_100", "false:"), results);
    }
}
