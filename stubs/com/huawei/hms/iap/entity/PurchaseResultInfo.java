/* Stand-in for the Huawei IAP SDK (not served by any registry): the purchase screen's result, parsed by the IAP client. */
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {
    private final String inAppPurchaseData;
    private final String errMsg;

    public PurchaseResultInfo(String inAppPurchaseData, String errMsg) {
        this.inAppPurchaseData = inAppPurchaseData;
        this.errMsg = errMsg;
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
