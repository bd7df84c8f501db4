/*
 * Registers a persisted daily job with the platform JobScheduler that needs any network and
 * charging, then asks NotifyHelper to schedule its own work as well. doService builds and submits
 * the job under JOB_ID, and cancelJob removes it by the same id. When the system runs the job,
 * onStartJob calls NotifyHelper.scheduleJob again. getStartTime computes the delay until two
 * minutes before NotifyHelper.hour, but doService uses it only to skip scheduling when it is
 * negative.
 */
package com.cyraFen.util.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.cyraFen.notifyhelper.NotifyHelper;
import com.cyraFen.util.LogUtil;

import java.util.Calendar;

@SuppressLint("NewApi")
public class JobSchedulerService extends JobService {

    private final static String TAG = "JobSchedulerService";
    /**
     * The one job id shared by doService and cancelJob; both must use the same value for cancel to
     * find the scheduled job.
     */
    private static int JOB_ID = 1;

    public static void doService(Context context)
    {
        if(context==null)
            return;
        JobScheduler jobScheduler =(JobScheduler)context.getSystemService(JOB_SCHEDULER_SERVICE);
        final JobInfo.Builder builder = new JobInfo.Builder(JOB_ID,new ComponentName(context.getPackageName(), JobSchedulerService.class.getName()));
        // A persisted job survives reboots, which the platform allows only with the boot-completed
        // permission; without it schedule throws, and the catch below logs it.
        builder
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresCharging(true);

        //下面这里要区分版本

        long startTimeMillis = getStartTime();
        if( startTimeMillis<0 )
            return;

        // The job repeats daily. The setPeriodic overload with a flex interval exists only from
        // API 24.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.N)
            builder.setPeriodic(AlarmManager.INTERVAL_DAY);
        else
            builder.setPeriodic(AlarmManager.INTERVAL_DAY,AlarmManager.INTERVAL_DAY);
        // Scheduling runs in its own try so that a throw here still lets NotifyHelper.scheduleJob
        // run below.
        try
        {
            if (JobScheduler.RESULT_SUCCESS != jobScheduler.schedule(builder.build())) {
                //If something goes wrong
                LogUtil.d(TAG, "schedule failed");
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            LogUtil.d(TAG, e.getMessage());
        }

        // Errors from NotifyHelper are printed and swallowed, so doService never throws once the
        // context is non-null.
        try
        {
            NotifyHelper.scheduleJob(context);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private static long getStartTime()
    {
        //预先埋点的时间
        int hour = NotifyHelper.hour;
        // Hour minus one at minute 58 targets two minutes before NotifyHelper.hour; an hour of 0
        // becomes -1, which the lenient Calendar rolls to 23:58 of the previous day.
        hour = hour-1;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, hour);
        today.set(Calendar.MINUTE, 58);
        today.set(Calendar.SECOND, 0);
        // if its already passed us for today, set it for tomorrow
        final Calendar now = Calendar.getInstance();
        // With hour 9 and now 10:00, 08:58 has passed, so the target moves to tomorrow and the
        // result is 22h58m; it stays negative only if the rolled time is still before now, as with
        // a negative hour.
        if (now.after(today)) {
            today.add(Calendar.DATE, 1);
        }
        return today.getTimeInMillis() - now.getTimeInMillis();
    }

    /**
     * The work runs synchronously in doJob, so returning false tells the system nothing is still
     * running; from API 24 jobFinished also requests a reschedule.
     */
    @Override
    public boolean onStartJob(JobParameters params)
    {
        doJob();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            jobFinished(params, true);
        else
            jobFinished(params, false);

        return false;
    }

    /**
     * Returning false asks the system not to retry a job that was stopped early.
     */
    @Override
    public boolean onStopJob(JobParameters params)
    {
        return false;
    }

    private void doJob()
    {
        NotifyHelper.scheduleJob(getApplicationContext());
    }

    public static void cancelJob(Context ctx)
    {
        if (ctx == null)
            return;
        JobScheduler jobScheduler =(JobScheduler)ctx.getSystemService(JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(JOB_ID);
    }
}
