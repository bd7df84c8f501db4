/*
 * Exercises local notifications end to end: NotificationUtil arms an alarm for
 * AlarmUtil.AlarmReceiver and enqueues WorkManager work tagged scheduleWork. Firing that alarm
 * starts NotificationService, and running the service posts the notification under SHOWN_TAG with
 * id 1. setUp installs a WorkManagerImpl whose executors run work on the calling thread, and
 * newProcess clears the app's statics, so a test can mimic a cold start or a reboot that must fall
 * back on stored settings. Helpers find the single receiver alarm, fire it, and read back the
 * intent it carries or the service it started, so each entry chosen by index is checked as a title
 * and text pair.
 */
package com.cyraFen.util.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.cyraFen.notifyhelper.NotifyHelper;
import com.cyraFen.util.NotificationUtil;
import com.cyraFen.util.service.JobSchedulerService;
import com.cyraFen.util.workmanager.ScheduleWorker;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Jobs 21-24: local notifications on the platform's managers and the real WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    /**
     * Passed to initContextInfo as the activity to open; the daily test checks that the
     * notification's content intent starts this class.
     */
    private static final String GAME = "labs.ninthspace.happy.idiom.puzzle.huawei.UnityPlayerActivity";
    /**
     * The tag the service posts its notification under, always checked with id 1.
     */
    private static final String SHOWN_TAG = "[Unity-LocalNotificationUtil]";
    /**
     * One hour in milliseconds, used for triggers, intervals and the backdated stored time.
     */
    private static final long HOUR = 3_600_000L;

    private Application app;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The shadow lets tests list the scheduled alarms and fire them on demand.
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        notifications = app.getSystemService(NotificationManager.class);
        // Runs before WorkManager is installed so that no cached managers or settings from an
        // earlier test in this class loader leak into this one.
        newProcess();
        app.getApplicationInfo().processName = app.getPackageName(); // a device's default, unset here
        // What androidx.startup's WorkManagerInitializer does on a device, with the work run at
        // once on this thread and the in-memory database that allows it (work-testing's way).
        Executor direct = Runnable::run;
        // Both the executor and the task executor run each task on the thread that hands it over,
        // not on a pool.
        Configuration conf = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build();
        // setDelegate makes WorkManager.getInstance(app) return this instance for the rest of the
        // test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, conf, new WorkManagerTaskExecutor(direct), true));
    }

    /** The app's statics outlive a test in this class loader: start them as a new process does. */
    private static void newProcess() throws Exception {
        // NotifyHelper's fields hold the last scheduled settings; resetting them makes the
        // cold-start tests prove the settings are read back from storage.
        NotifyHelper.hour = -1;
        NotifyHelper.title = "";
        NotifyHelper.text = "";
        NotifyHelper.key = "";
        NotifyHelper.index = 0;
        ContextInfo.context = null;
        // AlarmUtil and LocalNotificationUtil each cache a system-service manager in a private
        // static field, nulled here by reflection; renaming either field makes getDeclaredField
        // throw NoSuchFieldException, failing every test in setUp.
        for (Class<?> c : new Class<?>[] {AlarmUtil.class, LocalNotificationUtil.class}) {
            Field cache = c.getDeclaredField(c == AlarmUtil.class ? "alarmManager" : "notificationManager");
            cache.setAccessible(true);
            cache.set(null, null);
        }
    }

    @Test
    public void dailyNotificationShowsOnceADayAndOpensTheGame() throws Exception {
        // initContextInfo comes before any scheduling call in every test, since it supplies the
        // context and the activity to open.
        NotificationUtil.initContextInfo(app, GAME);
        NotificationUtil.setNotifyHourRepeating(9, "Daily", "Come back", "", 0);

        ScheduledAlarm alarm = receiverAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));
        at.add(Calendar.DATE, -1); // the next 09:00: the one a day before is past
        // If the test runs at 10:00, the trigger is tomorrow's 09:00 and a day earlier is today's
        // 09:00, already past; at 08:00 the trigger is today's 09:00.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() && !at.after(Calendar.getInstance()));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // WINDOW_EXACT confirms an exact alarm rather than an inexact one.
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        // Scheduling also enqueues one piece of work under the scheduleWork tag, besides the
        // alarm.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("scheduleWork").get().size());
        Intent start = fire(alarm);
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        runService(start);
        Notification shown = shadowOf(notifications).getNotification(SHOWN_TAG, 1);
        assertEquals("Daily", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", shown.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent and idling starts the game activity named by GAME.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GAME, shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a day later: the alarm armed as that one came in fires a moment short of 24 hours after
        // it was shown, and shows again
        notifications.cancelAll();
        // Stores a time 24 hours less one second ago; the service still shows, so its once-a-day
        // check accepts a gap just under a full day.
        app.getSharedPreferences("pre_file_name", 0).edit()
                .putLong("pre_name_canceled_notify", System.currentTimeMillis() - 24 * HOUR + 1000).commit();
        runService(fire(receiverAlarm()));
        assertNotNull(shadowOf(notifications).getNotification(SHOWN_TAG, 1));

        // the player swipes it away; the alarm fires again within the day: nothing is shown
        notifications.cancelAll();
        runService(fire(receiverAlarm()));
        assertNull(shadowOf(notifications).getNotification(SHOWN_TAG, 1));
    }

    @Test
    public void repeatingNotificationShowsEntryIndexAndArmsTheNext() throws Exception {
        NotificationUtil.initContextInfo(app, GAME);
        long trigger = System.currentTimeMillis() + HOUR;
        // Three entries split on |, a two-hour period and start index 2: the first fire shows
        // entry 2 (C, z); the next alarm carries index 3, which wraps to entry 0 (A, x), and the
        // alarm after that carries 1.
        NotificationUtil.setNotificationRepeating(trigger, 2 * HOUR, "A|B|C", "x|y|z", "tips", 2);
        ScheduledAlarm first = receiverAlarm();
        assertEquals(trigger, first.getTriggerAtMs());

        assertEntry("C", "z", fire(first));
        ScheduledAlarm next = receiverAlarm();
        // The re-armed alarm carries the full joined strings and the next index, not the entry it
        // will show.
        assertEquals(3, saved(next).getIntExtra(NotificationService.LOOPINDEX, -1));
        assertEquals("A|B|C", saved(next).getStringExtra(NotificationService.TITLE));
        assertEquals("x|y|z", saved(next).getStringExtra(NotificationService.TEXT));
        // The next trigger is counted from the moment of firing, within one second of now plus the
        // two-hour interval.
        assertTrue(Math.abs(next.getTriggerAtMs() - System.currentTimeMillis() - 2 * HOUR) < 1000);

        assertEntry("A", "x", fire(next)); // index 3 wraps to the first entry
        assertEquals(1, saved(receiverAlarm()).getIntExtra(NotificationService.LOOPINDEX, -1));
    }

    @Test
    public void cancelNotificationCancelsAlarmNotificationsJobAndWork() throws Exception {
        NotificationUtil.initContextInfo(app, GAME);
        JobSchedulerService.doService(app); // the job that AlarmReceiver sets below Android 7
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // The job is looked up by id 1.
        JobInfo job = jobs.getPendingJob(1);
        assertEquals(JobSchedulerService.class.getName(), job.getService().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, job.getIntervalMillis()); // it runs daily
        NotificationUtil.setNotifyHourRepeating(9, "Daily", "Come back", "", 0);
        // Posted directly so that cancelNotification has a shown notification to remove.
        LocalNotificationUtil.showNotification(app, "Daily", "Come back");

        // One call must clear the receiver alarm, every posted notification, every pending job and
        // all scheduleWork work, which stays listed but in state CANCELLED.
        NotificationUtil.cancelNotification();
        assertNull(receiverAlarm());
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("scheduleWork").get();
        // Checked first so the state loop below cannot pass over an empty list.
        assertTrue(work.size() > 0);
        for (WorkInfo info : work) {
            assertEquals(WorkInfo.State.CANCELLED, info.getState());
        }
    }

    @Test
    public void jobReArmsFromStoredSettingsAndWorkerShowsOneEntry() throws Exception {
        NotificationUtil.initContextInfo(app, GAME);
        NotificationUtil.setNotifyHourRepeating(9, "Daily", "Come back", "", 0);
        // the player moves the reminder to 20:00; its alarm then shows entry 0 once
        NotificationUtil.setNotifyHourRepeating(20, "A|B", "x|y", "tips", 0);
        // Firing the 20:00 alarm shows entry 0, which leaves index 1 stored for the job to re-arm
        // with.
        fire(receiverAlarm());
        ScheduledAlarm alarm = rebootAndRunTheJob();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals("A|B", saved(alarm).getStringExtra(NotificationService.TITLE));
        assertEquals("x|y", saved(alarm).getStringExtra(NotificationService.TEXT));
        assertEquals(1, saved(alarm).getIntExtra(NotificationService.LOOPINDEX, -1));
        // the periodic work it enqueued ran at once: ScheduleWorker passed entry 1 to the service
        assertEntry("B", "y", shadowOf(app).getNextStartedService());
    }

    @Test
    public void keylessRepeatingWorkShowsTheFirstEntry() throws Exception {
        NotificationUtil.initContextInfo(app, GAME);
        // Cleared before scheduling so the next started service can only come from the work this
        // call enqueues.
        shadowOf(app).clearStartedServices();
        NotificationUtil.setNotificationRepeating(System.currentTimeMillis() + HOUR, 2 * HOUR, 7, "A|B", "x|y");
        // Idling lets WorkManager run the enqueued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEntry("A", "x", shadowOf(app).getNextStartedService()); // its stored index is -1
    }

    @Test
    public void workerDrawsAnyTextForASingleTitle() throws Exception {
        NotificationUtil.initContextInfo(app, GAME);
        NotificationUtil.setNotifyHourRepeating(20, "Daily", "x|y|z", "tips", 0); // index 0: at random
        Set<String> texts = new HashSet<>();
        // The check needs at least two distinct texts among twenty runs, so it fails by chance
        // only if every run drew the same one.
        for (int i = 0; i < 20; i++) {
            shadowOf(app).clearStartedServices();
            ScheduleWorker.doWork(app, true);
            shadowOf(Looper.getMainLooper()).idle();
            texts.add(shadowOf(app).getNextStartedService().getStringExtra(NotificationService.TEXT));
        }
        assertTrue(texts.size() > 1);
    }

    @Test
    public void afterAColdStartWorkerAndAlarmUseTheStoredSettings() throws Exception {
        NotificationUtil.initContextInfo(app, GAME);
        // Start index 1 is stored here, so after the restart the worker must show entry 1 (B, y).
        NotificationUtil.setNotifyHourRepeating(20, "A|B", "x|y", "tips", 1);
        shadowOf(Looper.getMainLooper()).idle();
        ScheduledAlarm alarm = receiverAlarm();
        // Clears the in-memory settings, so the worker can find index 1 only in the stored
        // settings.
        newProcess();
        shadowOf(app).clearStartedServices();
        ScheduleWorker.doWork(app, true); // the periodic work comes in a new process
        shadowOf(Looper.getMainLooper()).idle();
        assertEntry("B", "y", shadowOf(app).getNextStartedService());

        newProcess();
        // The alarm captured before the restart is fired in a fresh process, then the job re-arms
        // from the stored hour.
        fire(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(rebootAndRunTheJob().getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY)); // the alarm kept the stored hour
    }

    /** A reboot (the alarms and statics gone, the settings stored), then the job; returns the alarm it set. */
    private ScheduledAlarm rebootAndRunTheJob() throws Exception {
        // Cancels every alarm, including WorkManager's own, as a reboot drops them all, so the
        // only receiver alarm afterwards is the one the job sets.
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            app.getSystemService(AlarmManager.class).cancel(alarm.operation);
        }
        newProcess();
        JobSchedulerService service = Robolectric.buildService(JobSchedulerService.class).create().get();
        // The job is started with no JobParameters.
        service.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow's finished flag is set only once the service has called jobFinished.
        assertTrue(shadowOf(service).getIsJobFinished());
        return receiverAlarm();
    }

    /** AlarmReceiver's pending alarm (WorkManager keeps one of its own), at most one. */
    private ScheduledAlarm receiverAlarm() {
        ScheduledAlarm found = null;
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Only alarms whose saved intent targets AlarmReceiver count; a second match fails the
            // test with the message "a second alarm".
            if (AlarmUtil.AlarmReceiver.class.getName().equals(saved(alarm).getComponent().getClassName())) {
                assertNull("a second alarm", found);
                found = alarm;
            }
        }
        return found;
    }

    private static Intent saved(ScheduledAlarm alarm) {
        // The saved intent is the one the PendingIntent was built with, holding the title, text
        // and loop index extras.
        return shadowOf(alarm.operation).getSavedIntent();
    }

    /** Delivers the alarm's broadcast; returns the service that AlarmReceiver started. */
    private Intent fire(ScheduledAlarm alarm) {
        shadowOf(Looper.getMainLooper()).idle(); // WorkManager runs its work from there
        // Cleared so that getNextStartedService returns only what this alarm started.
        shadowOf(app).clearStartedServices();
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    private static void runService(Intent intent) {
        // onHandleIntent is called directly after create, so the notification is posted before
        // runService returns.
        Robolectric.buildService(NotificationService.class, intent).create().get().onHandleIntent(intent);
    }

    private static void assertEntry(String title, String text, Intent start) {
        assertEquals(NotificationService.NOTIFICATION_SHOW, start.getAction());
        assertEquals(title, start.getStringExtra(NotificationService.TITLE));
        assertEquals(text, start.getStringExtra(NotificationService.TEXT));
    }
}
