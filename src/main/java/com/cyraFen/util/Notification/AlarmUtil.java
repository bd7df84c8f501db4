/*
 * Schedules exact wake-up alarms whose intent carries a title, text, interval and optional loop
 * position to AlarmReceiver, which picks the entry to show, re-arms itself and starts
 * NotificationService with the chosen pair. setAlarmRepeating arms the first alarm; on API 19 and
 * above each later firing exists only because the receiver schedules it again from the current
 * time when intervalMillis is positive. The loop position travels in the intent extras from one
 * firing to the next. The AlarmManager is cached in a static field, and every alarm intent
 * resolves to one shared PendingIntent, so only one alarm is pending at a time.
 */
package com.cyraFen.util.Notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.cyraFen.notifyhelper.NotifyHelper;
import com.cyraFen.util.LogUtil;
import com.cyraFen.util.service.JobSchedulerService;
import com.cyraFen.util.service.JobServiceUtils;

import java.util.Calendar;

public class AlarmUtil {
    private static final String TAG = "[Unity-AlarmUtil]";
    /**
     * Filled on the first call to getManager with a non-null context and reused afterwards,
     * whatever context later callers pass.
     */
    private static AlarmManager alarmManager;



    /**
     * 获取系统警报功能服务类
     * @param context 上下文
     * @return 警报功能服务类
     */
    private static AlarmManager getManager(Context context){
        if(context == null){
            LogUtil.e(TAG,"AlarmUtil GetManager context is null");
            return null;
        }
        // The lookup runs once; a null result from getSystemService would leave the field null and
        // be retried on the next call.
        if(alarmManager == null){
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        return alarmManager;
    }

    /**
     * 创建 PendingIntent 实例
     * @param context 上下文
     * @return PendingIntent
     */
    private static PendingIntent createPendingIntent(Context context){
        if(context == null){
            LogUtil.e(TAG,"AlarmUtil createPendingIntent context is null");
            return null;
        }

        // No extras are added, yet because extras play no part in matching, this intent still
        // finds the alarm armed by the payload overload, which is what lets cancelAlarm cancel it.
        Intent alarmIntent = new Intent(context,AlarmReceiver.class);
        // The request code is this Intent's filterHashCode, which is the same for every alarm
        // intent. PendingIntent matching uses the request code plus component, action, data and
        // categories, never extras.
        int requestCode = alarmIntent.filterHashCode();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PendingIntent.getService(context,requestCode,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getBroadcast(context,requestCode,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 创建 PendingIntent 实例
     * @param context 上下文
     * @param title 标题
     * @param text 内容
     * @param intervalMillis 时间间隔/ms
     * @param loopKey 此标志是循环提醒的key
     * @param loopIndex 此标志是循环提醒的索引
     * @return PendingIntent
     */
    private static PendingIntent createPendingIntent(Context context,String title,String text,long intervalMillis,String loopKey,int loopIndex){
        if(context == null){
            LogUtil.e(TAG,"AlarmUtil createPendingIntent context is null");
            return null;
        }

        Intent alarmIntent = new Intent(context,AlarmReceiver.class);

        alarmIntent.putExtra(NotificationService.TITLE, title);
        alarmIntent.putExtra(NotificationService.TEXT, text);
        alarmIntent.putExtra(NotificationService.INTERVALMILLIS,intervalMillis);
        // Without a loop key, neither extra is written, so the receiver reads a null key and index
        // -1 and shows title and text whole.
        if(!TextUtils.isEmpty(loopKey)) {
            alarmIntent.putExtra(NotificationService.LOOPKEY,loopKey);
            alarmIntent.putExtra(NotificationService.LOOPINDEX,loopIndex);
        }

        int requestCode = alarmIntent.filterHashCode();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PendingIntent.getService(context,requestCode,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Every payload maps to the same request code and filter, so FLAG_UPDATE_CURRENT
        // overwrites the extras of the one existing PendingIntent and the latest call's payload
        // wins.
        return PendingIntent.getBroadcast(context,requestCode,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
    }
    /**
     * 取消定时器
     * @param context 上下文
     */
    public static void cancelAlarm(Context context){
        if(context == null){
            LogUtil.e(TAG,"AlarmUtil cancelAlarm context is null");
            return;
        }

        AlarmManager manager = getManager(context);
        if(manager == null){
            LogUtil.e(TAG,"[cancelAlarm] manager is null");
            return;
        }
        LogUtil.i(TAG,"[cancelAlarm] called");
        // Setting and cancelling use an equal PendingIntent, so this removes whichever alarm is
        // currently pending.
        manager.cancel(createPendingIntent(context));
    }


    /**
     * 设置定时提醒
     * @param context 上下文
     * @param startTime 开始时间
     * @param intervalMillis /毫秒
     * @param title 标题
     * @param text 内容
     * @param loopKey 此标志是循环提醒的key
     * @param loopIndex 此标志是循环提醒的索引
     */
    public static void setAlarmRepeating(Context context , long startTime, long intervalMillis ,String title,String text, String loopKey,int loopIndex){
        if(context == null){
            LogUtil.e(TAG,"AlarmUtil setAlarmRepeating context is null");
            return;
        }


        AlarmManager manager = getManager(context);
        if(manager == null){
            LogUtil.e(TAG,"[setAlarmRepeatingMain] manager is null");
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // startTime is wall-clock epoch milliseconds, as RTC_WAKEUP expects; the Calendar only
        // turns it into a readable date for the log.
        calendar.setTimeInMillis(startTime);
        LogUtil.i(TAG,"[setAlarmRepeating] called, time = " + calendar.getTime() + " title:" + title + " text:" + text + " key:" + loopKey);

        PendingIntent pendingIntent = createPendingIntent(context,title,text,intervalMillis,loopKey,loopIndex);

        // From API 19 the alarm fires once and repetition depends on AlarmReceiver re-arming it;
        // setExactAndAllowWhileIdle also lets it fire during Doze. Only below API 19 does
        // setRepeating repeat on its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime,pendingIntent);//Android 6.0 以上的开启方式
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager.setExact(AlarmManager.RTC_WAKEUP, startTime,pendingIntent);//Android 4.4 以上的开启方式
        }else {
            manager.setRepeating(AlarmManager.RTC_WAKEUP, startTime,intervalMillis,pendingIntent);//老版本api开启定时器
        }


    }


    /**
     * 定时器接受器
     */
    public static class AlarmReceiver extends BroadcastReceiver{
        /**
         * 广播接受
         * @param context 上下文
         * @param intent 接受者
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i("[Unity-AlarmReceiver]","[onReceive]");
            intent.getIntExtra(NotificationService.TYPE,-1);
            String title = intent.getStringExtra(NotificationService.TITLE);
            String text = intent.getStringExtra(NotificationService.TEXT);
            // A missing interval reads as -1, which later skips re-arming; a missing index reads
            // as -1, which skips the cycling below.
            long intervalMillis = intent.getLongExtra(NotificationService.INTERVALMILLIS,-1);
            String loopKey = intent.getStringExtra(NotificationService.LOOPKEY);
            int loopIndex = intent.getIntExtra(NotificationService.LOOPINDEX,-1);
            String showTitle = title;
            String showText = text;

            //解析提醒数据
            if(loopKey != null && !loopKey.isEmpty() && loopIndex >= 0) {
                // Title and text hold pipe-separated entries; the pipe is escaped because split
                // takes a regular expression.
                String[] titles = title.split("\\|");
                String[] texts = text.split("\\|");
                if (titles != null && texts != null) {
                    // Example: titles "A|B|C" and texts "x|y" give min(3,2) = 2 entries. A single
                    // title with texts "x|y|z" gives 3 instead, so the texts cycle while the title
                    // stays whole.
                    int subIndex = Math.min(titles.length, texts.length);
                    if(titles.length == 1){
                        subIndex = texts.length;
                    }
                    // Wraps around: with 2 entries, an incoming index of 2 restarts at 0, shows
                    // "A" and "x", and the next firing receives 1.
                    if(loopIndex >= subIndex){
                        loopIndex = 0;
                    }
                    if(titles.length > 1) {
                        showTitle = titles[loopIndex];
                    }
                    showText = texts[loopIndex];
                    // The advanced index is what the re-armed alarm carries, so the next firing
                    // shows the next entry.
                    loopIndex ++ ;
                }
            }


            // Initialises ContextInfo from this receiver's context when none is set yet, since
            // this broadcast may be the first thing run in the process.
            if(ContextInfo.context == null) {
                ContextInfo.init(context,context.getClass());
            }

            LogUtil.i(TAG,"[onReceive] called,  ");
            //循环提醒
            if(intervalMillis > 0) {
                // Receives the full unsplit title and text together with the already advanced
                // index.
                NotifyHelper.updateRepeatingInfo(-1, title, text, loopKey, loopIndex);
                AlarmManager manager = getManager(context);
                if (manager == null) {
                    return;
                }


                // Each next alarm is measured from when this one was actually delivered. Example:
                // a 3600000 ms interval delivered 2 s late is next due one hour after that late
                // moment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMillis,
                            createPendingIntent(context,title,text,intervalMillis,loopKey,loopIndex));//Android 6.0 以上的开启方式
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    manager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMillis,
                            createPendingIntent(context,title,text,intervalMillis,loopKey,loopIndex));//Android 4.4 以上的开启方式
                }else {
                    manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMillis, intervalMillis,
                            createPendingIntent(context,title,text,intervalMillis,loopKey,loopIndex));//老版本api开启定时器
                }


                //7.0以下android使用jobScheduler 模拟定时方案
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    if(JobServiceUtils.JobServiceAvailable()){
                        JobSchedulerService.doService(context);
                    }

                }
            }

            Intent startIntent = new Intent(context, NotificationService.class);
            startIntent.putExtra(NotificationService.TITLE,showTitle);
            startIntent.putExtra(NotificationService.TEXT,showText);
            startIntent.setAction(NotificationService.NOTIFICATION_SHOW);
            // From API 26 a background start must use startForegroundService; NotificationService
            // then calls startForeground in onCreate to meet that requirement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startIntent);
            } else {
                context.startService(startIntent);
            }

        }

    }

}
