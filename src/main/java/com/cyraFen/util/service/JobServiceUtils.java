/*
 * Tells callers whether the device's SDK level allows JobScheduler-based services.
 */
package com.cyraFen.util.service;

import android.os.Build;

public class JobServiceUtils {
    /**
     * JobScheduler exists from Android 5.0 (API 21).
     */
    public static boolean JobServiceAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
