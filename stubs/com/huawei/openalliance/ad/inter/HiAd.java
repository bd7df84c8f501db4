/* Stand-in for the HMS Ads SDK's HiAd settings (not served by any registry): keeps the log and
 * user-info settings the app makes; the stand-in sends nothing. */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd {
    private static final HiAd INSTANCE = new HiAd();
    private boolean logEnabled;
    private int logLevel;
    private boolean userInfoEnabled;

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void initLog(boolean enabled, int level) {
        logEnabled = enabled;
        logLevel = level;
    }

    public void enableUserInfo(boolean enabled) {
        userInfoEnabled = enabled;
    }
}
