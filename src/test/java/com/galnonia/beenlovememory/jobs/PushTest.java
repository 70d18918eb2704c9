/*
 * Robolectric tests that feed data-only FCM messages to MyFirebaseMessagingService and check what
 * each message type leaves behind: rows in LOVE_DETAILS of lb.db, preference values, posted
 * notifications, WorkManager jobs and the activity a notification tap opens. setUp calls
 * TestSupport.freshProcess, grants POST_NOTIFICATIONS, installs the database and points
 * BackgroundHelper.spacesUrl at a local directory for image loads. Several types are shown only
 * within certain hours, so setLocalHour shifts the default time zone and tearDown restores it. Tap
 * tests build MainActivity from a notification's saved intent or a hand-built one and inspect the
 * next started activity.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.memory.util.AppPreferences;
import app.memory.util.BackgroundHelper;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.scheduling.ArticleNotificationWorker;
import com.galnonia.beenlovememory.scheduling.MyFirebaseMessagingService;
import com.galnonia.beenlovememory.scheduling.PictureNotificationWorker;
import com.galnonia.beenlovememory.scheduling.TextNotificationWorker;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22 (FCM messages by type) and J23 (opening what a notification shows). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    private AppPreferences prefs;
    /**
     * The shadow of this manager is how every test counts and reads posted notifications.
     */
    private NotificationManager nm;
    /**
     * Captured when the test instance is built, before any setLocalHour call, so tearDown can undo
     * the zone change.
     */
    private final TimeZone savedZone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.freshProcess();
        prefs = AppPreferences.getInstance(app);
        // Granted up front so that when a test expects zero notifications, the cause is the
        // message rules, not a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.installDatabase(app);
        // Picture and article notifications load their images from the local image server.
        BackgroundHelper.spacesUrl = new File("stubs/image-server").toURI().toString();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /** The app reads the hour from Calendar.getInstance(): pick a zone where it is now the given hour. */
    private static void setLocalHour(int hour) {
        // Example: for hour 3 at 20:00 UTC the offset is -17, which wraps to +7, and GMT+7 reads
        // 03:00; for hour 22 at 05:00 UTC it is 17, which wraps to -7, and GMT-7 reads 22:00.
        int offset = hour - ZonedDateTime.now(ZoneOffset.UTC).getHour();
        if (offset < -12) offset += 24;
        if (offset > 14) offset -= 24;
        // "%+d" always writes a sign, giving "GMT+7", "GMT-7" or "GMT+0".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    /**
     * Arguments are key-value pairs; an odd count throws on the last key. A new service is set up
     * for each message, so no state is carried over in the service instance.
     */
    private void receive(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
    }

    /**
     * Counts only unread rows in category 4 with exactly this description; the database is opened
     * read-only on each call and closed in finally even if the query throws.
     */
    private int rowsWith(String description) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("lb.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM LOVE_DETAILS WHERE DESCRIPTION = ? AND CATEGORY_ID = 4 AND READ = '0'",
                new String[] {description})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            db.close();
        }
    }

    @Test
    public void insertMessageStoresQuoteAndItsTapOpensIt() {
        // Noon falls inside the hours in which notifications are shown.
        setLocalHour(12);
        receive("type", "APP_NOT_INSERT", "dbSave", "true", "silent", "false",
                "notification", "[{\"id\":\"9001\",\"catId\":\"4\",\"title\":\"New quote\",\"desc\":\"Love is patient.\"}]");
        // The row gets its id from SQLite (the store puts a null ID).
        TestSupport.waitUntil(() -> rowsWith("Love is patient.") > 0);
        // Exactly one row proves the message was stored once, not once per retry of the wait.
        assertEquals(1, rowsWith("Love is patient."));
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New quote", shadowOf(n).getContentTitle().toString());

        // The saved intent is what tapping the notification would deliver, so MainActivity is
        // built from the same extras the service put in.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        TestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().hasExtra("STORY_DESCRIPTION"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("com.galnonia.beenlovememory.activities.DetailActivity", detail.getComponent().getClassName());
        // STORY_ID carries the message's own "id", and the tap's NOT_ID is then added to
        // KEY_NOTIFICATION_RECEIVED_IDS.
        assertEquals("9001", detail.getStringExtra("STORY_ID"));
        assertTrue(prefs.getStringPref("KEY_NOTIFICATION_RECEIVED_IDS", "")
                .contains(String.valueOf(tap.getIntExtra("NOT_ID", -1))));
    }

    @Test
    public void appMessagesStoreWhatTheyCarryAndNotify() {
        setLocalHour(12);
        receive("type", "APP_UPDATE", "appVersion", "9.5", "silent", "false", "not_title", "Update", "not_msg", "A new version");
        // NEW_VERSION holds the version carried by the first APP_UPDATE; the following 0.5 message
        // adds no notification.
        assertEquals("9.5", prefs.getStringPref("NEW_VERSION", ""));
        assertEquals(1, shadowOf(nm).size());
        receive("type", "APP_UPDATE", "appVersion", "0.5", "silent", "false", "not_title", "Old", "not_msg", "Older");
        assertEquals("an older version is stored but not shown", 1, shadowOf(nm).size());

        receive("type", "APP_NOTIFY", "not_title", "Hello", "not_msg", "News");
        receive("type", "APP_NOTIFY", "not_title", "", "not_msg", "No title");
        // Across the two APP_NOTIFY messages, one with an empty title, the count goes from one to
        // two.
        assertEquals(2, shadowOf(nm).size());

        receive("type", "APP_NEW", "silent", "false", "notification", "{\"package\":\"com.galnonia.beenlovememory\",\"not_title\":\"Self\"}");
        assertEquals("the app's own promotion is dropped", "", prefs.getStringPref("NEW_APP", ""));
        receive("type", "APP_NEW", "silent", "false", "notification", "{\"package\":\"org.example.other\",\"not_title\":\"Other\","
                + "\"not_msg\":\"Try it\",\"bannerUrl\":\"b.jpg\",\"rating\":\"4.5\"}");
        // The stored entry uses the "@@" layout title, message, package, banner and rating, the
        // same layout PromptsAndExitTest writes into NEW_APP for MainActivity's new-app dialog.
        assertEquals("Other@@Try it@@org.example.other@@b.jpg@@4.5", prefs.getStringPref("NEW_APP", ""));
        assertEquals(3, shadowOf(nm).size());
    }

    @Test
    public void updateActionOpensStorePageAndClearsNotification() throws Exception {
        setLocalHour(12);
        // Only labels that are not empty become action buttons, so action2 yields none.
        receive("type", "APP_UPDATE", "appVersion", "9.5", "silent", "false", "not_title", "Update", "not_msg", "A new version",
                "showActionButtons", "true", "action1", "UPDATE", "action2", "");
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("an empty label drops its button", 1, n.actions.length);
        assertEquals("UPDATE", n.actions[0].title.toString());

        n.actions[0].actionIntent.send();
        // Sending the action's PendingIntent only queues its work; idling the main looper runs it
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateMessageRewritesStoredQuote() {
        // Takes the ID of any unread category-4 row from the installed database; the assertTrue
        // fails if there is none.
        String id;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("lb.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT ID FROM LOVE_DETAILS WHERE CATEGORY_ID = 4 AND READ = '0' LIMIT 1", null)) {
            assertTrue(c.moveToFirst());
            id = c.getString(0);
        } finally {
            db.close();
        }
        // The second entry has no id, and the later check proves it is not inserted as a new row.
        receive("type", "APP_NOT_UPDATE", "notification", "[{\"id\":\"" + id + "\",\"desc\":\"Rewritten.\"},{\"desc\":\"No id\"}]");
        TestSupport.waitUntil(() -> rowsWith("Rewritten.") > 0);
        assertEquals(1, rowsWith("Rewritten."));
        assertEquals(0, rowsWith("No id"));
    }

    @Test
    public void pictureMessageLoadsImageFromServerAndShowsIt() {
        setLocalHour(12);
        String picture = "{\"id\":\"7001\",\"not_title\":\"Picture\",\"not_msg\":\"For you\",\"path\":\"quotes/1.jpg\","
                + "\"author\":\"A\",\"authorURL\":\"\"}";
        receive("type", "APP_NOT_IMAGE", "notification", picture);
        // Picture messages are handled through PictureNotificationWorker, so the check waits for
        // that work to finish before counting notifications.
        TestSupport.waitUntil(() -> TestSupport.workFinished(app, PictureNotificationWorker.class));
        assertEquals(1, shadowOf(nm).size());
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("quotes/1.jpg", tap.getStringExtra("IMAGE_PATH"));
        assertEquals("7001", tap.getStringExtra("IMAGE_ID"));
        assertTrue(prefs.getStringPref("KEY_PICTURE_NOTIFICATION_RECEIVED_IDS", "").contains("7001"));

        // commit() writes synchronously, so the switch is off before the next message is handled.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.key_picture_notification_enable), false).commit();
        // A new id, 7002, keeps a repeated id from being the reason nothing is shown.
        receive("type", "APP_NOT_IMAGE", "notification", picture.replace("7001", "7002"));
        TestSupport.waitUntil(() -> TestSupport.workFinished(app, PictureNotificationWorker.class));
        assertEquals("switched off", 1, shadowOf(nm).size());
    }

    @Test
    public void articleMessageShowsArticleThatItsTapOpens() {
        setLocalHour(12);
        String article = "{\"id\":\"1\",\"not_title\":\"New article\",\"not_msg\":\"Read it\",\"thumbnailUrl\":\"articles/1.jpg\"}";
        receive("type", "NEW_ARTICLE", "notification", article);
        // The raw JSON is stored as given before the worker runs.
        assertEquals(article, prefs.getStringPref("KEY_REMOTE_NOT_ARTICLE", ""));
        TestSupport.waitUntil(() -> TestSupport.workFinished(app, ArticleNotificationWorker.class));
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New article", shadowOf(n).getContentTitle().toString());
        assertEquals("1", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("ARTICLE_ID"));
        assertTrue(prefs.getStringPref("KEY_ARTICLE_NOTIFICATION_RECEIVED_IDS", "").contains("1"));
    }

    @Test
    public void textMessageForLaterIsScheduledAsWork() throws Exception {
        setLocalHour(12);
        // At local noon, 21:30 lies later the same day, so the message is turned into enqueued
        // work and nothing is posted yet.
        receive("type", "APP_NOT_TEXT",
                "notification", "[{\"id\":\"9002\",\"catId\":\"4\",\"title\":\"T\",\"desc\":\"Later\",\"time\":\"21:30\"}]");
        // get() blocks on WorkManager's future; the work is tagged with the worker's class name.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(TextNotificationWorker.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void videoShownOnceInsideHoursAndOnlyWhenSwitchedOn() {
        String video = "{\"not_title\":\"New video\",\"not_msg\":\"Watch\",\"videoUrl\":\"https://example.org/v\",\"not_name\":\"v1\"}";
        // 03:00 is outside the allowed hours, so nothing is posted.
        setLocalHour(3);
        receive("type", "NEW_VIDEO", "silent", "false", "notification", video);
        assertEquals("outside 06:00-22:59", 0, shadowOf(nm).size());

        setLocalHour(22);
        receive("type", "NEW_VIDEO", "silent", "false", "notification", video);
        assertEquals(1, shadowOf(nm).size());
        // not_name is recorded in VIDEO_RECEIVED_TOPICS, and a message repeating it is dropped.
        assertEquals("v1", prefs.getStringPref("VIDEO_RECEIVED_TOPICS", ""));
        receive("type", "NEW_VIDEO", "silent", "false", "notification", video);
        assertEquals("a repeat is dropped", 1, shadowOf(nm).size());

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.key_video_notification_enable), false).commit();
        // With the video switch off, even a new name, v2, posts nothing.
        receive("type", "NEW_VIDEO", "silent", "false", "notification", video.replace("v1", "v2"));
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void imageTapOpensPictureOncePerNotificationId() {
        // A hand-built tap intent carries the image extras and NOT_ID 55, standing in for what a
        // picture notification puts in its content intent.
        Intent tap = new Intent(app, MainActivity.class).putExtra("IMAGE_PATH", "img/7.jpg")
                .putExtra("IMAGE_ID", "7").putExtra("IMAGE_AUTHOR", "A").putExtra("IMAGE_AUTHOR_URL", "")
                .putExtra("NOT_ID", 55);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        TestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getBooleanExtra("IS_FROM_NOTIFICATION", false));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.galnonia.beenlovememory.activities.DetailQuoteImageActivity", opened.getComponent().getClassName());
        assertTrue(prefs.getStringPref("KEY_NOTIFICATION_RECEIVED_IDS", "").contains("55"));

        // A second MainActivity from the same intent, after 55 was recorded, gets false from
        // checkNotificationIntent.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertFalse(again.checkNotificationIntent());
    }

    @Test
    public void articleTapLooksUpArticleAndOpensIt() {
        Intent tap = new Intent(app, MainActivity.class).putExtra("ARTICLE_ID", "1").putExtra("NOT_ID", 56);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        TestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent().getClassName().endsWith("DetailArticleActivity"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.galnonia.beenlovememory.activities.DetailArticleActivity", opened.getComponent().getClassName());
        // currentArticle is a static field filled by the lookup of ARTICLE_ID "1" before
        // DetailArticleActivity starts.
        assertEquals("Ten small habits of happy couples", MainActivity.currentArticle.title);
    }
}
