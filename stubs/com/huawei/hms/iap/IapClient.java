/*
 * Stand-in for the Huawei IAP SDK's client (not served by any registry): a billing service that holds
 * no purchase unless a test puts a paid one in (putPurchase, with the purchase-data JSON). Its purchase
 * screen returns such a purchase of the product asked for, else comes back cancelled; owned purchases
 * list what it holds, and consuming one by its token removes it. The environment is ready unless a test
 * sets a failing status code (setEnvStatusCode). Results come on the main thread.
 */
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class IapClient {
    /** Status code this stand-in gives for a purchase token it does not hold. */
    static final int NOT_OWNED = -1;
    static final String EXTRA_PRODUCT_ID = "productId";
    static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    static final String EXTRA_ERR_MSG = "errMsg";

    /** Purchases held, purchase-data JSON by purchase token. */
    private static final Map<String, String> owned = new LinkedHashMap<>();
    private static int envStatusCode;
    private final Activity activity;

    public interface PriceType {
        int IN_APP_CONSUMABLE = 0;
    }

    IapClient(Activity activity) {
        this.activity = activity;
    }

    /** Puts a purchase into the service, as a payment made elsewhere would (tests). */
    public static void putPurchase(String purchaseData) throws JSONException {
        owned.put(new InAppPurchaseData(purchaseData).getPurchaseToken(), purchaseData);
    }

    /** Makes isEnvReady fail with this status code; 0 makes it succeed (tests). */
    public static void setEnvStatusCode(int statusCode) {
        envStatusCode = statusCode;
    }

    /** Empties the service and makes the environment ready (tests). */
    public static void reset() {
        owned.clear();
        envStatusCode = 0;
    }

    /** The paid purchase held for this product, or null: what the purchase screen returns. */
    static String paidPurchase(String productId) throws JSONException {
        for (String purchaseData : owned.values()) {
            InAppPurchaseData data = new InAppPurchaseData(purchaseData);
            if (data.getProductId().equals(productId) && data.getPurchaseState() == 0) {
                return purchaseData;
            }
        }
        return null;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        if (envStatusCode != 0) {
            return Task.forException(new IapApiException(new Status(envStatusCode, null)));
        }
        return Task.forResult(new IsEnvReadyResult());
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent screen = new Intent(activity, PurchaseActivity.class)
                .putExtra(EXTRA_PRODUCT_ID, req.getProductId());
        return Task.forResult(new PurchaseIntentResult(new Status(0, screen)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            return new PurchaseResultInfo(null, "no purchase result");
        }
        return new PurchaseResultInfo(data.getStringExtra(EXTRA_PURCHASE_DATA), data.getStringExtra(EXTRA_ERR_MSG));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (owned.remove(req.getPurchaseToken()) == null) {
            return Task.forException(new IapApiException(new Status(NOT_OWNED, null)));
        }
        return Task.forResult(new ConsumeOwnedPurchaseResult());
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        // The stand-in signs nothing: each purchase's signature is empty.
        ArrayList<String> signatures = new ArrayList<>();
        for (int i = 0; i < owned.size(); i++) {
            signatures.add("");
        }
        return Task.forResult(new OwnedPurchasesResult(new ArrayList<>(owned.values()), signatures));
    }
}
