/* Stand-in for the Huawei IAP SDK (not served by any registry): a purchase ready to start; its status resolves to the purchase screen. */
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private final Status status;

    public PurchaseIntentResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
