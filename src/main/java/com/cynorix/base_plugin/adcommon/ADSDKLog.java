/*
 * Debug logging for the ad code, written only while a static switch is on.
 */
package com.cynorix.base_plugin.adcommon;

import android.util.Log;

/**
 * 广告SDK日志工具
 */
public class ADSDKLog {
    /**
     * Global定义打印信息开关，默认关闭打印
     */
    private static boolean isShowLog = false;

    /**
     * 设置是否显示log
     */
    public static final void SetIsShowLog(boolean isShowLog) {
        ADSDKLog.isShowLog = isShowLog;
    }

    public static final void Log(String message) {
        // Off by default, so nothing is logged until SetIsShowLog(true) is called.
        if (isShowLog) {
            Log.d("[Unity ADSDK Android]", message);
        }
    }

    public static boolean isShowLog() {
        return isShowLog;
    }
}
