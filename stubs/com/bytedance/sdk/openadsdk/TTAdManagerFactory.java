/*
 * Stand-in for the Pangle ad SDK (not served by any registry): gives the process's one ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManagerFactory {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdManagerFactory() {
    }

    public static TTAdManager getInstance(Context context) {
        return MANAGER;
    }
}
