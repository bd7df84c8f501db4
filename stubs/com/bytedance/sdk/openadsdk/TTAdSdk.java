/*
 * Stand-in for the Pangle ad SDK (not served by any registry): set-up. init gives the process's one
 * ad manager the config's app id and app name.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        return TTAdManagerFactory.getInstance(context).setAppId(config.appId).setName(config.appName);
    }
}
