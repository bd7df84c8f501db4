package com.cyraFen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyraFen.util.Notification.ContextInfo;

/**
 * Reads and writes pre_file_name. Methods using ContextInfo.context need it initialised, or
 * getSharedPreferences is called on null.
 */
public class PreferUtil {
    // sp file name
    private static final String PRE_FILE_NAME = "pre_file_name";

    private static final String PRE_NAME_CANCELED_NOTIFY = "pre_name_canceled_notify";
    /**
     * 86,400,000 ms, computed in int but within range.
     */
    private static final long MILLIS_OF_DAY = 24 * 60 * 60 * 1000;
    /**
     * A daily alarm is re-armed 24 hours after it comes in, a moment before its notification is
     * shown and the flag set: up to a minute short of a day still counts as the next day.
     */
    private static final long MILLIS_OF_SLACK = 60 * 1000;

    public static boolean isTodayCanceledNotify() {
        long lastTime = getPrefer(ContextInfo.context, PRE_NAME_CANCELED_NOTIFY, 0L);
        // 0 means the flag was never set or was cleared.
        if (lastTime == 0) {
            return false;
        }

        // True only within 24 hours, less the slack, after the stored time. If the clock is set
        // back, the delta is negative and reads as not cancelled.
        long deltaTime = System.currentTimeMillis() - lastTime;
        return deltaTime > 0 && deltaTime < MILLIS_OF_DAY - MILLIS_OF_SLACK;
    }

    public static void setTodayCanceledNotify(boolean flag) {
        // false stores 0, which isTodayCanceledNotify treats as not cancelled.
        long millis = 0L;
        if (flag) {
            millis = System.currentTimeMillis();
        }
        savaPrefer(ContextInfo.context, PRE_NAME_CANCELED_NOTIFY, millis);
    }

    /**
     * 保存到本地
     */
    public static void savaPrefer(Context context, String preName, String value) {
        SharedPreferences preference = context.getSharedPreferences(PRE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(preName, value);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    private static void savaPrefer(Context context, String preName, long value) {
        SharedPreferences preference = context.getSharedPreferences(PRE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putLong(preName, value);
        editor.commit();
    }

    /**
     * 获取本地
     */
    public static String getPrefer(Context context, String preName, String defaultValue) {
        SharedPreferences preference = context.getSharedPreferences(PRE_FILE_NAME, Context.MODE_PRIVATE);
        return preference.getString(preName, defaultValue);
    }

    public static long getPrefer(Context context, String preName, long defaultValue) {
        SharedPreferences preference = context.getSharedPreferences(PRE_FILE_NAME, Context.MODE_PRIVATE);
        return preference.getLong(preName, defaultValue);
    }
}
