/*
 * Stand-in for the Pangle ad SDK (not served by any registry): the ad manager. It keeps the app id
 * (ads load only once one is set) and the app name, and makes the loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    private String appId;
    private String name;

    TTAdManager() {
    }

    public TTAdManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TTAdManager setName(String name) {
        this.name = name;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(this, context);
    }
}
