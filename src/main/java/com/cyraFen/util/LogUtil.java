/*
 * Forwards tag and message unchanged to android.util.Log at error, info or debug level.
 */
package com.cyraFen.util;

import android.util.Log;

/**
 * 日志工具类，输出到 Android 日志
 */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
