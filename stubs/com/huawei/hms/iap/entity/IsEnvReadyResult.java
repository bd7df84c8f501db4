/* Stand-in for the Huawei IAP SDK (not served by any registry): the IAP environment is ready. */
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
