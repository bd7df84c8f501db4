/* Stand-in for the Huawei IAP SDK (not served by any registry): gives the IAP client of an activity. */
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }
}
