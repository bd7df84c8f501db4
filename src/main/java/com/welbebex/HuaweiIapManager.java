/*
 * Shared manager for Huawei in-app purchases of consumable products. InitActivity must supply an
 * activity first, because every call uses it to get the IAP client, to launch resolution screens
 * and to post results. buyProduct opens the payment screen. consumeOwnedPurchaseReq consumes one
 * purchase, given its purchase-data JSON. obtainOwnedPurchases finds paid but unconsumed purchases
 * and consumes each one. Every outcome reaches the single listener through onBuyResult on the UI
 * thread.
 */
package com.welbebex;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.welbebex.listener.IIAPListener;

import org.json.JSONException;

public class HuaweiIapManager {
    /**
     * Created lazily on the first getInstance call; a lock and a second null check keep it to one
     * instance.
     */
    private static HuaweiIapManager mInstance;
    private Activity activity;
    private IIAPListener iapListener;

    /**
     * Set to true once the environment check succeeds, and set to false on the specific failures
     * handled in isEnvReady.
     */
    public boolean isEnvReady;

    public static HuaweiIapManager getInstance() {
        if (mInstance == null) {
            synchronized (HuaweiIapManager.class) {
                if (mInstance == null) {
                    mInstance = new HuaweiIapManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns this, so a call such as getInstance().InitActivity(a) can be chained.
     */
    public HuaweiIapManager InitActivity(Activity activity){
        this.activity = activity;
        return this;
    }

    public void setIapListener(IIAPListener iapListener) {
        this.iapListener = iapListener;
    }

    /**
     * 判断当前国家/区域是否支持华为应用内支付。
     */
    public void isEnvReady() {
        // Once the environment has been confirmed, no further check requests are sent.
        if(isEnvReady){
            return;
        }
        Iap.getIapClient(activity).isEnvReady()
                .addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
                    @Override
                    public void onSuccess(IsEnvReadyResult result) {
                        isEnvReady = true;
                        Log.i("huawei","huawei iap is OK");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            Status status = apiException.getStatus();
                            // For status code 60050, the resolution the status carries is launched
                            // with request code 6666, so its result returns to the activity.
                            if (status.getStatusCode() == 60050) {
                                if (status.hasResolution()) {
                                    try {
                                        status.startResolutionForResult(activity, 6666);
                                    } catch (IntentSender.SendIntentException exp) {
                                        isEnvReady = false;
                                    }
                                }
                            } else if (status.getStatusCode() == 60054) {
                                isEnvReady = false;
                                Log.i("huawei","The current region does not support huawei IAP");
                            }
                        }
                    }
                });
    }

    public void buyProduct(final String id){

        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(id);
        // The request asks for a consumable product and carries a fixed developer payload string.
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        req.setDeveloperPayload("paint-by-number");
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity)
                .createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Status status = result.getStatus();
                // Only a status with a resolution can open the payment screen, using request code
                // 7777. Otherwise the purchase is reported as failed, with the product id
                // attached.
                if (status.hasResolution()) {
                    try {
                        // 7777 is the request code to launch the payment UI.
                        status.startResolutionForResult(activity, 7777);
                        // launch iap merchant page
                    } catch (IntentSender.SendIntentException exp) {
                        onBuyResult(false,id,"createPurchaseIntent.startResolutionForResult error");
                    }
                } else {
                    onBuyResult(false,id,"createPurchaseIntent.startResolutionForResult no resolution");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
                // Every failure of the intent request is reported with the same generic message.
                onBuyResult(false,id,"createPurchaseIntent error");
            }
        });
    }

    public void consumeOwnedPurchaseReq(String originStr,String errorReason) {
        final String finalProductId;
        String purchaseToken;
        // Null or empty purchase data is reported at once as a failure, with an empty product id
        // and the caller's reason.
        if(originStr == null || originStr.isEmpty()){
            onBuyResult(false,"",errorReason);
            return;
        }
        try {
            // The purchase-data JSON supplies the token that is consumed and the product id that
            // is reported on success; a parse error is reported as a failure.
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(originStr);
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
            finalProductId = inAppPurchaseDataBean.getProductId();
        } catch (JSONException e) {
            onBuyResult(false,"","getPurchaseToken error");
            return;
        }
        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
        consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity)
                .consumeOwnedPurchase(consumeOwnedPurchaseReq);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // Only success carries the product id; a failed consume is reported with an empty
                // id.
                onBuyResult(true,finalProductId,"consumeOwnedPurchaseReq success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
                onBuyResult(false,"","consumeOwnedPurchaseReq error");
            }
        });
    }

    public void obtainOwnedPurchases() {
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity)
                .obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                boolean hasUnConsumeProduct = false;
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    // Signatures are read by the same index as the purchase data, so the two lists
                    // are expected to line up.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String originStr = result.getInAppPurchaseDataList().get(i);
                        String signature = result.getInAppSignature().get(i);
                        InAppPurchaseData inAppPurchaseDataBean;
                        try {
                            inAppPurchaseDataBean = new InAppPurchaseData(originStr);
                            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                            // Judging whether the product purchase is deducted, If the purchase is successful, then continue judging this product whether to consume commodity logic.
                            if (purchaseState == 0) {
                                consumeOwnedPurchaseReq(originStr,"");
                                hasUnConsumeProduct = true;
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
                // A single failure with an empty message is sent only when nothing was sent to
                // consume.
                if(!hasUnConsumeProduct){
                    onBuyResult(false,"","");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
                onBuyResult(false,"","");
            }
        });
    }

    /**
     * Results are dropped when no listener is set; otherwise they are posted to the activity's UI
     * thread.
     */
    private void onBuyResult(final boolean result,final String productId,final String strMsg){
        if(this.iapListener == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iapListener.onBuyResult(result,productId,strMsg);
            }
        });

    }
}
