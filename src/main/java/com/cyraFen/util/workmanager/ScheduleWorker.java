package com.cyraFen.util.workmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cyraFen.notifyhelper.NotifyHelper;
import com.cyraFen.util.LogUtil;
import com.cyraFen.util.Notification.NotificationService;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ScheduleWorker extends Worker
{
    private static String workTag = "scheduleWork";
    private static final String TAG = "[Unity-ScheduleWorker]";

    public ScheduleWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork()
    {
        start();

        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }

    /**
     * Picks one title/text pair from the '|'-separated NotifyHelper strings and shows it through
     * NotificationService.
     */
    private void start()
    {
        LogUtil.e(TAG, "ScheduleWorker doWork ............");

        Intent mIntent = new Intent(this.getApplicationContext(), NotificationService.class);
        // After a cold start NotifyHelper's fields are unset: reload the stored settings first.
        if (NotifyHelper.hour < 0) {
            NotifyHelper.getInfo(this.getApplicationContext());
        }
        String txt = NotifyHelper.text;
        String ttl = NotifyHelper.title;
        String title = "";
        String text = "";
        int index = NotifyHelper.index;
        String[] arrTitle = ttl.split("\\|");
        String[] arrText = txt.split("\\|");
        // Index 0 means choose at random among the entries, a single title pairing with every
        // text; the draw may still land on 0.
        if( index==0 )
        {
            index = new Random().nextInt(arrTitle.length==1?arrText.length:Math.min(arrTitle.length, arrText.length));
        }

        int count = Math.min(arrTitle.length, arrText.length);//取最少的，避免多了出事故

        // A single title pairs with every text, so only the text count bounds the index. Titles
        // "A|B|C" with texts "x|y" give count 2, so index 2 falls back to 0, as does index -1.
        if( index>=0 && index<(arrTitle.length==1?arrText.length:count) )
        {
        }
        else
        {
            index= 0;
        }

        if( arrTitle.length<=1 )
        {
            title = ttl;
        }
        else
        {
            title = arrTitle[index];
        }
        text= arrText[index];

        mIntent.putExtra(NotificationService.TITLE,title);
        mIntent.putExtra(NotificationService.TEXT,text);
        mIntent.setAction(NotificationService.NOTIFICATION_SHOW);

        // From API 26 a background app must start services in the foreground form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.getApplicationContext().startForegroundService(mIntent);
        }else {
            this.getApplicationContext().startService(mIntent);
        }
    }

    public static void doWork(Context ctx, boolean enalbeOrDisable)
    {
        LogUtil.e(TAG, "ScheduleWorker doWork :" + enalbeOrDisable);
        if(enalbeOrDisable)
        {
               // 15 minutes is WorkManager's minimum periodic interval. Each enabling call
               // enqueues another request; disabling cancels all of them by tag.
               PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(ScheduleWorker.class, 15, TimeUnit.MINUTES)
                .addTag(workTag)
                .build();
        WorkManager.getInstance(ctx).enqueue(workRequest);
        }
        else
        {
            if( !TextUtils.isEmpty(workTag) )
            {
                WorkManager.getInstance(ctx).cancelAllWorkByTag(workTag);
            }
        }

    }
}
