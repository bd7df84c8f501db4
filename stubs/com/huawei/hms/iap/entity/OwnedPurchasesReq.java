/* Stand-in for the Huawei IAP SDK (not served by any registry): a request for the purchases owned of a price type. */
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
