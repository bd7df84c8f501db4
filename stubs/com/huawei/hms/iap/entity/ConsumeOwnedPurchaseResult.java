/* Stand-in for the Huawei IAP SDK (not served by any registry): a purchase consumed. */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
