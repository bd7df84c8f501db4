/*
 * Schedules local notifications. Both setters record the settings in NotifyHelper first, then arm
 * an alarm through AlarmUtil and start ScheduleWorker with true. cancelNotification marks today as
 * cancelled and clears the alarm, the shown notifications and any job, then calls ScheduleWorker
 * with false. Every path uses ContextInfo.context, which initContextInfo or
 * NotifyHelper.scheduleJob must set beforehand.
 */
package com.cyraFen.util;

import android.app.AlarmManager;
import android.content.Context;

import com.cyraFen.notifyhelper.NotifyHelper;
import com.cyraFen.util.Notification.AlarmUtil;
import com.cyraFen.util.Notification.ContextInfo;
import com.cyraFen.util.Notification.LocalNotificationUtil;
import com.cyraFen.util.service.JobSchedulerService;
import com.cyraFen.util.service.JobServiceUtils;
import com.cyraFen.util.workmanager.ScheduleWorker;

import java.util.Calendar;

/**
 * 通知相关工具类，通知方式：闹钟、JobService、WorkManager.
 */
public class NotificationUtil {

    /**
     * className must be a fully qualified class name; otherwise Class.forName throws before
     * ContextInfo is touched.
     */
    public static void initContextInfo(Context activity, String className) throws ClassNotFoundException {
        final Class aClass = Class.forName(className);
        ContextInfo.init(activity, aClass);
    }

    public static void setNotifyHourRepeating(int hour, String title, String text, String key, int index) {
        setNotifyHourRepeating(hour, 0, title, text, key, index);
    }

    public static void setNotifyHourRepeating(int hourOfDay, int minute, String title, String text, String key, int index) {

        // Recorded first so scheduleJob can rebuild the alarm later.
        NotifyHelper.updateRepeatingInfo(hourOfDay, title, text, key, index);

        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // Moves a time already past to tomorrow. At 10:00, an 8:30 target is behind now, so the
        // alarm is set for 8:30 on the next day; a 22:00 target stays today.
        if (Calendar.getInstance().after(calendar)) calendar.add(Calendar.DATE, 1);

        long time = calendar.getTimeInMillis();

        // Repeats every AlarmManager.INTERVAL_DAY from that first trigger.
        AlarmUtil.setAlarmRepeating(ContextInfo.context, time, AlarmManager.INTERVAL_DAY, title, text, key, index);
        // use work manager
        ScheduleWorker.doWork(ContextInfo.context, true);
    }

    /**
     * @param triggerAtMillis 本地通知触发时间
     * @param intervalTime    重复间隔时间 ，如需循环一次，请传入0
     * @param title           标题
     * @param text            内容
     */
    public static void setNotificationRepeating(long triggerAtMillis, long intervalTime, int notifyIndex, String title, String text) {
        // Forwards with an empty key and index -1.
        setNotificationRepeating(triggerAtMillis, intervalTime, title, text, "", -1);
    }

    public static void setNotificationRepeating(long triggerAtMillis, long intervalTime, String title, String text, String key, int index) {
        // An hour is kept only for repeating alarms. A trigger at 21:15 with a positive interval
        // gives 21; an interval of 0 gives -1, which updateRepeatingInfo reads as keep the stored
        // hour.
        int hour = -1;
        if (intervalTime > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(triggerAtMillis);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        if (hour < 0) {
            hour = -1;
        }

        NotifyHelper.updateRepeatingInfo(hour, title, text, key, index);

        AlarmUtil.setAlarmRepeating(ContextInfo.context, triggerAtMillis, intervalTime, title, text, key, index);
        ScheduleWorker.doWork(ContextInfo.context, true);
    }


    public static void cancelNotification() {
        // Without a context it only logs; nothing is cancelled or marked.
        if (ContextInfo.context == null) {
            LogUtil.e("NotificationUtils", "NotificationUtils context is null");
            return;
        }

        // Stores the current time, so PreferUtil.isTodayCanceledNotify reads true for just under
        // 24 hours.
        PreferUtil.setTodayCanceledNotify(true);
        AlarmUtil.cancelAlarm(ContextInfo.context);
        LocalNotificationUtil.cancelAllNotification(ContextInfo.context);
        // 仅在JobService可用时取消
        if (JobServiceUtils.JobServiceAvailable()) {
            JobSchedulerService.cancelJob(ContextInfo.context);
        }
        // Passes false where the scheduling paths pass true.
        ScheduleWorker.doWork(ContextInfo.context, false);
    }
}
