/*
 * Holds one daily notification in static fields shared by every caller, and mirrors it as a JSON
 * string in private SharedPreferences. scheduleJob reloads the fields when hour is negative (a
 * cold start) and re-arms the alarm through NotificationUtil.setNotifyHourRepeating. That call
 * comes back into updateRepeatingInfo, which saves the values again. Saving goes through
 * ContextInfo.context, so ContextInfo must be initialised first or changes stay in memory only.
 */
package com.cyraFen.notifyhelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyraFen.util.Notification.ContextInfo;
import com.cyraFen.util.NotificationUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the settings of one repeating daily notification in static fields and stores them as JSON,
 * so scheduleJob, updateRepeatingInfo and ScheduleWorker can reload them while the fields are unset.
 */
public class NotifyHelper {
    private static final String PREF_NAME = "notify_info";
    private static final String KEY_INFO = "notify_key_info";
    private static final String TAG = "NotifyHelper";

    /**
     * A negative hour means nothing is loaded yet, and it makes scheduleJob and
     * updateRepeatingInfo read the stored JSON.
     */
    public static int hour = -1;
    public static String title = "";
    public static String text = "";
    public static String key = "";
    public static int index = 0;

    /**
     * Does nothing for a null context, or when neither memory nor storage holds a non-negative
     * hour.
     */
    public static void scheduleJob(Context context) {
        if (context == null) {
            return;
        }
        if (hour < 0) {
            // Sets ContextInfo.context before loading, so the later save inside
            // updateRepeatingInfo has a context to write with.
            ContextInfo.init(context, context.getClass());
            getInfo(context);
        }
        if (hour < 0) {
            return;
        }
        // Reached with hour already set in memory, where ContextInfo may still be unset.
        if (ContextInfo.context == null) {
            ContextInfo.init(context, context.getClass());
        }
        // Always schedules at minute 0 and re-saves these same values through updateRepeatingInfo.
        NotificationUtil.setNotifyHourRepeating(hour, title, text, key,index);
    }

    public static void updateRepeatingInfo(int _hour, String _title, String _text, String _key, int _index) {
        // An hour of -1 keeps the known hour, reloaded first while the fields are unset (a cold
        // start). Title, text, key and index are always replaced.
        if (hour < 0) {
            getInfo(ContextInfo.context);
        }
        if (_hour != -1) {
            hour = _hour;
        }
        title = _title;
        text = _text;
        key = _key;
        index = _index;
        // With a null ContextInfo.context the fields change but nothing is written.
        saveInfo(ContextInfo.context, hour, title, text, key,index);
    }

    /**
     * Stores all five values as one JSON string under KEY_INFO; apply() writes in the background.
     */
    private static void saveInfo(Context mContext, int hour, String title, String text, String key,int index) {
        if (mContext == null) {
            return;
        }
        SharedPreferences preferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("hour", hour);
        map.put("title", title);
        map.put("text", text);
        map.put("key", key);
        map.put("index", index);

        // For example hour 9 gives {"hour":9,"title":…,"text":…,"key":…,"index":…}, in whatever
        // key order the map yields.
        JSONObject data = new JSONObject(map);
        preferences.edit().putString(KEY_INFO, data.toString()).apply();
    }

    public static void getInfo(Context mContext) {
        if (mContext == null) {
            return;
        }
        SharedPreferences preferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String info = preferences.getString(KEY_INFO, "");
        // A missing or empty entry leaves every field as it is.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        // Fields are assigned one at a time, so a missing key stops the rest. If "index" were
        // absent, hour, title, text and key would already hold the stored values and index would
        // keep its old one.
        try {
            JSONObject json = new JSONObject(info);
            hour = json.getInt("hour");
            title = json.getString("title");
            text = json.getString("text");
            key = json.getString("key");
            index = json.getInt("index");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
