/*
 * Logs a labelled event and an event with attributes through UMengUtils from a resumed activity,
 * then pauses and stops it so the session ends. It then polls the analytics SDK's ua.db every 200
 * ms for up to 20 seconds until the event table's sequence reaches four, allowing for writes made
 * on the SDK's own threads.
 */
package com.cyraFen.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

/** Job 27: the events reach the real Umeng SDK that MyApp set up. */
@RunWith(RobolectricTestRunner.class)
public class UMengUtilsTest {

    @Test
    public void eventsAreStoredByTheSdk() throws Exception {
        ActivityController<Activity> session = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = session.get();
        UMengUtils.EventWithLabel(activity, "level_done", "3");
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("level", "3");
        UMengUtils.EventWithAttributes(activity, "level_attributes", attributes);
        // Pausing and stopping ends the session, whose page start and end are two of the four
        // counted rows.
        session.pause().stop();

        // The SDK's event table: the session's page start and end, then the two events.
        long deadline = System.currentTimeMillis() + 20000;
        long stored = 0;
        while (stored < 4 && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
            stored = storedEvents(activity);
        }
        assertEquals(4, stored);
    }

    private long storedEvents(Activity activity) {
        // Until the SDK creates its database file, the count is zero.
        if (!activity.getDatabasePath("ua.db").exists()) {
            return 0;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("ua.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // sqlite_sequence keeps the highest AUTOINCREMENT value per table, so seq for __et counts
        // rows ever inserted, even if some were deleted later.
        try (Cursor cursor = db.rawQuery("select seq from sqlite_sequence where name = ?", new String[] {"__et"})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            // Closed in finally so repeated polling does not leave handles open.
            db.close();
        }
    }
}
