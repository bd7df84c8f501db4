/*
 * Stand-in for the Huawei analytics service (not served by any registry). The app only creates the
 * instance in MyApp; this keeps it and the application context, and sends nothing.
 */
package com.huaweianalytics;

import android.content.Context;

public class AnalyticsManager {
    private static AnalyticsManager instance;
    private final Context context;

    private AnalyticsManager(Context context) {
        this.context = context;
    }

    public static synchronized AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager(context.getApplicationContext());
        }
        return instance;
    }
}
