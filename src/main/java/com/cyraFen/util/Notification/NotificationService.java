/*
 * Runs as an IntentService, handling each NOTIFICATION_SHOW intent from AlarmReceiver in turn on a
 * worker thread. An intent with an empty title or text is dropped, and nothing is shown while
 * today's flag in PreferUtil is set. On API 26 and above onCreate first posts a foreground
 * notification on a separate channel showing NotifyHelper.title, which a service started through
 * startForegroundService must do.
 */
package com.cyraFen.util.Notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.cyraFen.notifyhelper.NotifyHelper;
import com.cyraFen.util.LogUtil;
import com.cyraFen.util.PreferUtil;
import com.cyraFen.util.R;

/**
 * 处理状态栏消息的服务
 */
public class NotificationService extends IntentService {
    /**
     * Extra keys and action names shared with AlarmUtil, which writes TITLE, TEXT, INTERVALMILLIS,
     * LOOPKEY and LOOPINDEX on alarm intents and NOTIFICATION_SHOW on the intent that starts this
     * service.
     */
    public static final String NOTIFICATION_SHOW = "NOTIFICATION_SHOW";
    public static final String TITLE = "TITLE";
    public static final String TEXT = "TEXT";
    public static final String TYPE = "TYPE";
    public static final String INTERVALMILLIS = "INTERVALMILLIS";
    public static final String LOOPKEY = "LOOPKEY";
    public static final String LOOPINDEX = "LOOPINDEX";
    public static final String FLOATWINDOW_SHOW = "FLOATWINDOW_SHOW";
    public static final String FLOATWINDOW_CLOSE = "FLOATWINDOW_CLOSE";
    public NotificationService() {
        // IntentService uses this name for its worker thread.
        super("NotificationService");
    }

    /**
     * 此服务在创建时的回调
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if(ContextInfo.context == null) {
            ContextInfo.init(this,this.getClass());
        }
        // startForeground must follow startForegroundService within a short time or the system
        // raises an error, so it runs at creation, before any intent is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android8.0以上通过startForeground 实现前台服务
            startMyOwnForeground();
        }
    }

    /**
     * 被唤起处理的回调函数
     * @param intent 携带标题和内容的intent
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtil.i("[Unity-NotificationService]","onHandleIntent call："+intent.getAction());
        String title = intent.getStringExtra(TITLE);
        String text = intent.getStringExtra(TEXT);
        // Both fields must be non-empty; an intent missing either one produces no notification.
        if(title == null || title.isEmpty()){
            return;
        }

        if(text == null || text.isEmpty()){
            return;
        }
        //状态栏消息

        if(!PreferUtil.isTodayCanceledNotify()){
            LocalNotificationUtil.showNotification(this,title,text);
        }else{
            LogUtil.d("[Unity-NotificationService]","Do't show today.....");
        }


    }

    /**
     * 销毁时的回调，退出前台状态
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("[Unity-NotificationService]","NotificationService onDestroy");
        stopForeground(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "unity-game1";
        String channelName = "unity-game1";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if(manager==null){
            return false;
        }
        manager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setContentText(NotifyHelper.title)
                .setSmallIcon(R.drawable.icon_small)
                .build();
        // Id 1 with no tag differs from the tagged notification LocalNotificationUtil posts with
        // id 1, so the two don't replace each other.
        startForeground(1, notification);
        return true;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
