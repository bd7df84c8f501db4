/* Stand-in for the HMS Ads SDK (not served by any registry): the SDK's entry point, which keeps
 * the request options that apply to every later ad request. */
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    private static RequestOptions requestOptions;

    /** The stand-in has no service to start. */
    public static void init(Context context) {
    }

    public static RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public static void setRequestOptions(RequestOptions options) {
        requestOptions = options;
    }
}
