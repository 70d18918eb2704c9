/*
 * Tests the daily reminder screen, NotificationListActivity, and what happens when a reminder's
 * alarm fires. setUp starts each test from TestSupport.freshProcess with notification permission
 * granted; the tests then add reminders through the Material time picker, act on rows through
 * their switch and popup menu, and compare the AlarmItem list in AppPreferences with the alarms
 * the shadow AlarmManager holds. Dialogs, fragment transactions and click effects queued on the
 * main looper run only when it is idled, so most actions are followed by idle(). The last two
 * tests seed reminders from MainActivity's settings and fire an alarm to check the notification,
 * the chosen quote and the tap that leads to DetailActivity.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import app.memory.util.AppPreferences;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.NotificationListActivity;
import com.galnonia.beenlovememory.models.AlarmItem;
import com.galnonia.beenlovememory.scheduling.AlarmReceiver;
import com.galnonia.beenlovememory.scheduling.DailyLocalReminderWorker;
import com.google.android.material.timepicker.MaterialTimePicker;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** J20 (daily reminders: add, edit, delete, toggle, defaults, permission banner, guide) and J21 (the reminder when the alarm fires). */
@RunWith(RobolectricTestRunner.class)
// The time picker's Material shapes take minutes to outline with the legacy graphics shadows.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemindersTest {
    /**
     * Application built by Robolectric for the current test; the helpers read its system services.
     */
    private Application app;
    /**
     * Preference store read by the assertions for the saved reminders and the notified quote.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Called before prefs is fetched, so each test begins from the state freshProcess sets up
        // and not from a previous test's.
        TestSupport.freshProcess();
        prefs = AppPreferences.getInstance(app);
        // Granted by default so reminders can notify; the banner test denies it again itself.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static void idle() {
        // Runs every task queued on the main looper now; Robolectric does not run them on its own
        // between test calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        // Only alarms still scheduled are listed, as cancelled ones drop out, so the size counts
        // live reminders.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Presses a button of the shown time picker. */
    private static void pressInPicker(NotificationListActivity activity, int buttonId) {
        ((MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("chipStartDate"))
                .requireDialog().findViewById(buttonId).performClick();
        // Idles after the click so the OK or Cancel handler's saving and scheduling have run
        // before the caller checks them.
        idle();
    }

    /** Lays the reminder list out as the screen would, so that its rows exist. */
    private static void layOut(RecyclerView list) {
        // Specs of 0 are UNSPECIFIED measure specs; the layout at 1080 by 1920 then creates child
        // rows so getChildAt works.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out and picks itemId from its first row's menu. */
    private static void pickFromFirstRowMenu(RecyclerView list, int itemId) {
        layOut(list);
        // After a fresh layout, child 0 is the row at position 0.
        list.getChildAt(0).findViewById(R.id.notification_item_Options).performClick();
        // Robolectric records the last popup shown; performIdentifierAction runs the chosen item's
        // handler as a tap on it would.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
    }

    /** Adds a reminder at hour:minute as the add button's picker does, confirmed with its OK. */
    private static void addReminder(NotificationListActivity activity, int hour, int minute) {
        // Calls showTimePicker directly with the wanted time and false as its last argument;
        // idling lets the picker's dialog fragment attach before its OK is pressed.
        activity.showTimePicker(hour, minute, activity, false);
        idle();
        pressInPicker(activity, com.google.android.material.R.id.material_timepicker_ok_button);
    }

    /** Opens the reminders screen with reminders at 9:30 and 10:30, idled until its switches act again. */
    private static NotificationListActivity screenWithTwoReminders() {
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        idle();
        addReminder(activity, 9, 30);
        addReminder(activity, 10, 30);
        // idleFor moves the fake clock two seconds and runs tasks posted with a delay up to then,
        // which a plain idle() leaves queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void addingReminderThroughTimePickerSchedulesDailyAlarm() {
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        idle();
        // The add button opens the picker on a time of its own, so the expected time is read from
        // the picker instead of fixed.
        activity.findViewById(R.id.notification_add_alarm).performClick();
        idle();
        MaterialTimePicker picker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("chipStartDate");
        assertNotNull("time picker not shown", picker);
        // %02d pads each part to two digits, so 9 and 5 give "09:05", the form getAlarmTime
        // returns, as "09:30" below shows.
        String expected = String.format("%02d:%02d", picker.getHour(), picker.getMinute());
        picker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();

        ArrayList<AlarmItem> saved = prefs.getLocalAlarms();
        assertEquals(1, saved.size());
        assertEquals(expected, saved.get(0).getAlarmTime());
        assertTrue(saved.get(0).isAlarmOn());
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms();
        assertEquals(1, scheduled.size());
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());
        // The trigger time, cast to int, must equal the AlarmItem's id; the tests use this value
        // to tie each scheduled alarm to its reminder.
        assertEquals(saved.get(0).getAlarmID(), (int) scheduled.get(0).getTriggerAtMs());
        // The alarm's PendingIntent is aimed at AlarmReceiver.
        Intent fired = shadowOf(scheduled.get(0).operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_notification_list_view)).getAdapter().getItemCount());
    }

    @Test
    public void switchingReminderOffCancelsItsAlarmAndOnSchedulesItAgain() {
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        idle();
        addReminder(activity, 9, 30);
        assertEquals(1, alarms().size());

        RecyclerView list = activity.findViewById(R.id.recycler_notification_list_view);
        // The rows must exist before their switch can be found.
        layOut(list);
        View toggle = list.getChildAt(0).findViewById(R.id.notification_item_toggle);
        // The first click turns the reminder off: its alarm is cancelled and isAlarmOn is saved as
        // false.
        toggle.performClick();
        idle();
        assertEquals(0, alarms().size());
        assertFalse(prefs.getLocalAlarms().get(0).isAlarmOn());

        // The second click schedules the alarm again under the same id without adding a second
        // reminder.
        toggle.performClick();
        idle();
        assertEquals(1, alarms().size());
        AlarmItem item = prefs.getLocalAlarms().get(0);
        assertTrue(item.isAlarmOn());
        assertEquals(item.getAlarmID(), (int) alarms().get(0).getTriggerAtMs());
        assertEquals(1, prefs.getLocalAlarms().size());
    }

    @Test
    public void editingAndDeletingReminderFromItsMenu() {
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        idle();
        addReminder(activity, 9, 30);
        RecyclerView list = activity.findViewById(R.id.recycler_notification_list_view);

        // Edit: the picker opens on the reminder's time and its OK replaces the reminder.
        pickFromFirstRowMenu(list, R.id.notification_option_edit);
        idle();
        MaterialTimePicker picker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("chipStartDate");
        // The edit picker opens on the reminder's own time of 9:30.
        assertEquals(9, picker.getHour());
        assertEquals(30, picker.getMinute());
        picker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
        // Confirming the same time still leaves one reminder and one alarm, so the edit replaces
        // the old alarm instead of adding one.
        assertEquals(1, prefs.getLocalAlarms().size());
        assertEquals("09:30", prefs.getLocalAlarms().get(0).getAlarmTime());
        assertEquals(1, alarms().size());
        assertEquals(prefs.getLocalAlarms().get(0).getAlarmID(), (int) alarms().get(0).getTriggerAtMs());

        // Delete: the alarm is cancelled and the row goes.
        pickFromFirstRowMenu(list, R.id.notification_option_delete);
        idle();
        assertEquals(0, prefs.getLocalAlarms().size());
        assertEquals(0, alarms().size());
        // The adapter drops the deleted row too.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void afterADeleteOrACancelledEditTheSwitchActsAgain() {
        NotificationListActivity activity = screenWithTwoReminders();
        RecyclerView list = activity.findViewById(R.id.recycler_notification_list_view);
        // Deletes the 9:30 reminder, so after the new layout child 0 is the 10:30 one.
        pickFromFirstRowMenu(list, R.id.notification_option_delete);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layOut(list);
        View toggle = list.getChildAt(0).findViewById(R.id.notification_item_toggle);
        // Turning off the one remaining reminder leaves no alarm.
        toggle.performClick();
        idle();
        assertEquals(0, alarms().size());
        assertFalse(prefs.getLocalAlarms().get(0).isAlarmOn());

        pickFromFirstRowMenu(list, R.id.notification_option_edit);
        idle();
        // Cancelling the edit leaves the reminder unchanged; the same switch view found earlier is
        // clicked next.
        pressInPicker(activity, com.google.android.material.R.id.material_timepicker_cancel_button);
        toggle.performClick();
        idle();
        assertEquals(1, alarms().size());
        assertTrue(prefs.getLocalAlarms().get(0).isAlarmOn());
    }

    @Test
    public void aRowBoundToAReminderSwitchedTheOtherWayChangesNoAlarm() {
        NotificationListActivity activity = screenWithTwoReminders();
        RecyclerView list = activity.findViewById(R.id.recycler_notification_list_view);
        layOut(list);
        // Turning the second reminder off leaves only the first one's alarm.
        list.getChildAt(1).findViewById(R.id.notification_item_toggle).performClick();
        idle();
        assertEquals(1, alarms().size());

        // The first row is bound again to the second reminder, as a recycled row is.
        activity.adapter.f((androidx.recyclerview.widget.i1_2) list.getChildViewHolder(list.getChildAt(0)), 1);
        idle();
        assertEquals(1, alarms().size());
        // XOR is true only when the two flags differ, so a rebinding that turned either reminder
        // on or off would fail this check.
        assertTrue(prefs.getLocalAlarms().get(0).isAlarmOn() ^ prefs.getLocalAlarms().get(1).isAlarmOn());
    }

    @Test
    public void permissionBannerShowsUntilNotificationsAreAllowed() {
        // Denied first so the screen opens with the permission banner showing.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        idle();
        View banner = activity.findViewById(R.id.notificationlist_permission_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The screen asks for POST_NOTIFICATIONS as it opens, as the shadow records.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric does not answer permission requests, so the grant is fed back by hand under
        // request code 111; the banner then hides.
        activity.onRequestPermissionsResult(111, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void reminderGuideExplainsAndOpensNotificationSettings() {
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        idle();
        // Tapping the reminder text opens the guide dialog.
        activity.findViewById(R.id.notification_list_reminder_text).performClick();
        idle();
        android.app.Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // No auto-start screen here, so the guide gives the battery wording.
        assertEquals(app.getString(R.string.notification_enable_tip3, app.getString(R.string.app_name)),
                ((android.widget.TextView) guide.findViewById(R.id.no_reminder_instructions_text2)).getText().toString());
        // The settings button closes the guide and starts this app's notification settings page.
        guide.findViewById(R.id.reminderNotificationSettings).performClick();
        idle();
        assertFalse(guide.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void mainActivitySeedsDefaultRemindersFromSettings() throws Exception {
        // MainActivity needs the quote database before it seeds reminders.
        TestSupport.installDatabase(app);
        // The first reminder time and a frequency of 6, stored under the key the settings screen
        // uses.
        prefs.putStringPref("KEY_NOTIFICATION_DATE_TIME", "15:45");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(app.getString(R.string.key_notification_frequency), 6).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The reminders are seeded after setup returns, hence the wait.
        TestSupport.waitUntil(() -> prefs.getLocalAlarms().size() > 0);

        ArrayList<AlarmItem> saved = prefs.getLocalAlarms();
        // Joins each time with + for on or - for off, so one assertion covers order, times and
        // states and a failure shows the whole list.
        StringBuilder times = new StringBuilder();
        for (AlarmItem a : saved) {
            times.append(a.getAlarmTime()).append(a.isAlarmOn() ? "+" : "-").append(' ');
        }
        // 15:45 lies in 10..16, so the second reminder is 20:45; frequency 6 turns on all six.
        assertEquals("15:45+ 14:00+ 18:00+ 20:45+ 12:00+ 16:00+ ", times.toString());
        // Each of the six reminders that are on has its own scheduled alarm.
        assertEquals(6, alarms().size());
    }

    @Test
    public void firedAlarmShowsUnreadShortQuoteAsTodaysQuote() throws Exception {
        // The fired reminder picks its quote from this database.
        TestSupport.installDatabase(app);
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        addReminder(activity, 7, 0);
        // The alarm goes off: its own PendingIntent is sent to the receiver.
        alarms().get(0).operation.send();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test waits for the DailyLocalReminderWorker run to finish before inspecting the
        // notification.
        TestSupport.waitUntil(() -> TestSupport.workFinished(app, DailyLocalReminderWorker.class));

        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification is expected on channel "1000".
        assertEquals("1000", n.getChannelId());
        // The chosen quote's id and text are kept in preferences, and the text is at most 160
        // characters.
        String storyId = prefs.getStringPref("STORY_ID", "");
        String text = prefs.getStringPref("STORY_DESCRIPTION", "");
        assertFalse(storyId.isEmpty());
        assertTrue(text.length() <= 160);
        // The stored id must name a row of LOVE_DETAILS; only that the row exists is checked, not
        // its READ value.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("lb.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT READ FROM LOVE_DETAILS WHERE ID = ?", new String[] {storyId})) {
            assertTrue(c.moveToFirst());
        } finally {
            db.close();
        }
        // The quote's id is recorded among the ids already sent.
        assertTrue(prefs.getStringPref("KEY_TEXT_NOTIFICATION_RECEIVED_IDS", "").contains(storyId));

        // Tapping it opens MainActivity with the quote, which opens DetailActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // MainActivity starts the detail screen after setup returns, so the test waits until the
        // next queued intent carries STORY_DESCRIPTION.
        TestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().hasExtra("STORY_DESCRIPTION"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("com.galnonia.beenlovememory.activities.DetailActivity", detail.getComponent().getClassName());
        // The detail screen receives the same text that was stored when the reminder was shown.
        assertEquals(text, detail.getStringExtra("STORY_DESCRIPTION"));
    }
}
