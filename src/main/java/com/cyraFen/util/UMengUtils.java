/*
 * Sends analytics events through MobclickAgent.onEvent: one form takes a single label string, the
 * other a map of string attributes. Both pass the context straight through.
 */
package com.cyraFen.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 事件统计
 */
public class UMengUtils {
    /**
     * 事件id，事件标签 记录事件
     */
    public static void EventWithLabel(Context context, String eventID, String label) {
        MobclickAgent.onEvent(context, eventID, label);
    }

    /**
     * 事件id，事件属性 记录事件
     */
    public static void EventWithAttributes(Context context, String eventId, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);

    }

}
