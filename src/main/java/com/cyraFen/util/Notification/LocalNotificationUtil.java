/*
 * Builds and posts one status-bar notification whose tap reopens an activity named by a string
 * resource. Every post uses the same tag and id, so a new notification replaces the one shown
 * instead of stacking. From API 26 a high-importance channel is created before building. The
 * NotificationManager is cached statically. After posting, a preference flag is set that
 * NotificationService reads before showing.
 */
package com.cyraFen.util.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.cyraFen.util.LogUtil;
import com.cyraFen.util.PreferUtil;
import com.cyraFen.util.R;

public class LocalNotificationUtil {
    private static final String TAG = "[Unity-LocalNotificationUtil]";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Cached from the first non-null context; every method checks getManger for null before use.
     */
    private static NotificationManager notificationManager;

    /**
     * 获取安卓提示服务类
     * @param context 上下文
     * @return 提示服务类
     */
    private static NotificationManager getManger(Context context){
        if(context == null){
            LogUtil.e(TAG,"get manager if null!");
            return null;
        }
        if(notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 创建notification实例
     * @param context 上下文
     * @param pendingIntent pendingIntent实例
     * @param title 标题
     * @param text 内容
     * @return notification实例对象
     */
    private static Notification createNotification(Context context, PendingIntent pendingIntent, String title , String text){
        if(context == null){
            return null;
        }


        Notification notification = null;
        int color = ContextCompat.getColor(context, R.color.icon_color);

        // Creating a channel that already exists does not change its importance, so repeat calls
        // are harmless and the first settings stay in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "unity-game";
            NotificationChannel channel = new NotificationChannel(channelId, "unity-game", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = getManger(context);
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setChannelId(channelId)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(pendingIntent)
                    .setColor(color)
                    .setSmallIcon(R.drawable.icon_small)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_large))
                    .setAutoCancel(true);
            notification = builder.build();
        } else {
            String channelId = "unity-game";
            // Below API 26 the compat builder accepts the channel id but channels do not exist
            // there, so it has no effect.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,channelId);
            builder.setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.icon_small)
                    .setColor(color)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_large))
                    .setAutoCancel(true);
            notification = builder.build();
        }

        return notification;
    }


    /**
     * 在状态栏显示notification
     * @param context 上下文
     * @param title 标题
     * @param text 内容
     */
    public static void showNotification(Context context, String title, String text){
        if(getManger(context)==null){
            return;
        }
        PendingIntent pendingIntent;
        Intent intent = new Intent();
        // The target activity's class name comes from a string resource, not from code.
        intent.setClassName(context, context.getResources().getString(R.string.target_package));
        // CLEAR_TOP with SINGLE_TOP reuses the activity if it is already in the task, clearing
        // activities above it, instead of opening a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 and identical intents mean every notification shares one PendingIntent,
        // updated in place.
        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Posting under the same tag and id replaces an earlier notification from this method.
        getManger(context).notify(TAG,NOTIFICATION_ID,createNotification(context,pendingIntent,title,text));
        // NotificationService skips showing while this flag is set, so after one notification
        // later ones are suppressed until the next day's.
        PreferUtil.setTodayCanceledNotify(true);

    }




    /**
     * 取消显示状态栏
     * @param context 上下文
     */
    public static void cancelNotification(Context context){
        if(getManger(context) != null) {
            // Removes only the tag and id pair posted by showNotification.
            getManger(context).cancel(TAG, NOTIFICATION_ID);
        }
    }

    /**
     * 取消显示所有状态栏
     * @param context 上下文
     */
    public static void cancelAllNotification(Context context){
        if(getManger(context) != null) {
            // Removes every notification this app has posted, not just the tagged one.
            getManger(context).cancelAll();
        }
    }
}
