/*
 * Sends three events through MainActivity and SMGameAPI, pauses the activity, then polls ua.db
 * with TestApps.await until each event id appears in table __et.
 */
package com.lanrenia.unitylibrary;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrenia.smsdk.api.SMGameAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertTrue;

/**
 * Events reach Umeng analytics. Umeng starts once a JVM, with the first app, so this class keeps
 * to one test (surefire gives each class its own JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class UmengAnalyticsTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /** Umeng analytics keeps the events it received in its ua.db once the activity pauses. */
    private boolean eventStored(String eventId) throws InterruptedException {
        return TestApps.await(() -> {
            // The database is opened again on every poll. Mode 0 is private, and the file is
            // created empty if it isn't there yet.
            SQLiteDatabase db = activity.openOrCreateDatabase("ua.db", 0, null);
            try (Cursor cursor = db.rawQuery("select __e from __et where __e = ?", new String[]{eventId})) {
                return cursor.getCount() > 0;
            } catch (RuntimeException tableNotYetMade) {
                return false;
            }
        });
    }

    @Test
    public void eventsReachUmengAnalytics() throws Exception {
        activity.event("level_1");
        activity.attributes("pay", "{\"amount\":\"6\"}");
        SMGameAPI.getInstance().umengCustomEventMap(activity, "shop", Collections.singletonMap("item", "sword"));
        // One pause comes after all three events and before any check, since storage is only
        // expected once the activity has paused.
        controller.pause();
        assertTrue(eventStored("level_1"));
        assertTrue(eventStored("pay"));
        assertTrue(eventStored("shop"));
    }
}
