/*
 * Robolectric tests for the settings screen, opened the way a user opens it: from the dashboard's
 * settings menu item. They check that the notification switch cancels and reschedules the
 * reminders kept in AppPreferences, and that each preference either stores its value or starts an
 * activity. They also cover the credits screen, the theme list's effect on night mode, and the
 * fingerprint lock checked by the splash screen. openSettings stores the settings activity's
 * controller in a field, so a test can later pause and resume the screen. Started activities are
 * read from Robolectric's queues, and each next call consumes one entry.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import app.memory.util.AppPreferences;
import app.settings.SettingsFragment;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.CreditsActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.NotificationListActivity;
import com.galnonia.beenlovememory.activities.SettingsActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.activities.SplashScreenActivity;
import com.galnonia.beenlovememory.fingerprint.BiometricActivity;
import com.galnonia.beenlovememory.models.AlarmItem;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** J24 settings (from the dashboard's menu), J25 credits, and the app lock the settings switch turns on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The Robolectric application context, shared by the helpers and by AppPreferences and the
     * AlarmManager shadow.
     */
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Set by openSettings, so a test can later drive the settings activity's lifecycle, as the
     * permission test does with pause and resume.
     */
    ActivityController<SettingsActivity> controller;

    /**
     * Builds one stored reminder. The display text is written straight to its field, and the
     * reminder summaries asserted below are compared against these strings.
     */
    static AlarmItem alarm(int id, int h, int m, String text, boolean on) {
        AlarmItem a = new AlarmItem();
        a.setAlarmID(id);
        a.setHour(h);
        a.setMinute(m);
        a.alarmTimeAM_PM = text;
        a.setAlarmOn(on);
        return a;
    }

    /**
     * Installs the test database first, because the dashboard needs it during setup. It then
     * clicks the settings menu item, reads started intents until it finds the one for
     * SettingsActivity, and builds that activity from the intent. The settings fragment is found
     * in the activity's container.
     */
    SettingsFragment openSettings() throws Exception {
        TestSupport.installDatabase(ctx);
        SideMenuActivity dashboard = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        shadowOf(dashboard).clickMenuItem(R.id.action_settings);
        Intent open = next(dashboard);
        while (open != null && !open.getComponent().getClassName().equals(SettingsActivity.class.getName())) open = next(dashboard);
        assertNotNull("the dashboard's settings item opens nothing", open);
        // The controller is kept so the activity can later be paused and resumed without being
        // rebuilt.
        controller = Robolectric.buildActivity(SettingsActivity.class, open).setup();
        SettingsActivity settings = controller.get();
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(settings.containerId);
    }

    /**
     * Pops the oldest intent passed to startActivity, or returns null when none is left, so
     * repeated calls walk the intents in the order they were started.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Looks the preference up by its key resource and runs the same click handling a tap would.
     */
    static void click(SettingsFragment f, int key) {
        ((Preference) f.findPreference(f.getString(key))).performClick();
    }

    /**
     * Counts the alarms currently registered with the shadow AlarmManager; cancelled alarms drop
     * out of this count.
     */
    int scheduled() {
        return shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
    }

    @Test
    public void notificationSwitchCancelsAndReschedulesEveryReminder() throws Exception {
        // The permission is granted up front, so switching reminders back on schedules them at
        // once instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppPreferences prefs = AppPreferences.getInstance(ctx);
        // Three reminders, saved out of id order, with the 7:15 one off.
        ArrayList<AlarmItem> alarms = new ArrayList<>();
        alarms.add(alarm(103, 21, 30, "9:30 PM", true));
        alarms.add(alarm(101, 8, 0, "8:00 AM", true));
        alarms.add(alarm(102, 7, 15, "7:15 AM", false));
        prefs.saveLocalAlarms(alarms);
        SettingsFragment f = openSettings();
        // Only the two reminders that are on appear in the summary.
        assertEquals("8:00 AM, 9:30 PM", f.reminderPreference.getSummary().toString());
        assertTrue(f.notificationPreference.isChecked());

        f.notificationPreference.performClick();
        // Turning the switch off opens an access dialog, and its "not now" button is what turns
        // every reminder off.
        f.accessDialog.findViewById(R.id.dialog_notification_access_notnow_btn).performClick();
        for (AlarmItem a : prefs.getLocalAlarms()) assertFalse(a.isAlarmOn());
        assertEquals("Click to add reminders", f.reminderPreference.getSummary().toString());

        // Switching on again turns every stored reminder on, including the one saved off, so 3
        // alarms are scheduled, not 2.
        f.notificationPreference.performClick();
        assertEquals(3, scheduled());
        for (AlarmItem a : prefs.getLocalAlarms()) assertTrue(a.isAlarmOn());
        // With all three on, the summary lists them in this order, which is not time order.
        assertEquals("7:15 AM, 9:30 PM, 8:00 AM", f.reminderPreference.getSummary().toString());

        f.notificationPreference.performClick();
        // Switching off cancels all three scheduled alarms, bringing the count from 3 to 0.
        f.accessDialog.findViewById(R.id.dialog_notification_access_notnow_btn).performClick();
        assertEquals("every rescheduled alarm is cancelled", 0, scheduled());

        prefs.saveLocalAlarms(new ArrayList<>());
        // With no reminders stored, switching on has nothing to schedule and opens the reminders
        // list instead.
        f.notificationPreference.performClick();
        assertEquals("an empty list opens the reminders screen", NotificationListActivity.class.getName(),
                next(f.requireActivity()).getComponent().getClassName());
    }

    /** Without the permission the switch sends the user to the system settings; back with it, the reminders are on. */
    @Test
    public void switchingOnWithoutPermissionReschedulesOnReturnWithIt() throws Exception {
        // The single reminder is off and the permission is not granted, so the switch starts
        // unchecked.
        ArrayList<AlarmItem> alarms = new ArrayList<>();
        alarms.add(alarm(101, 8, 0, "8:00 AM", false));
        AppPreferences.getInstance(ctx).saveLocalAlarms(alarms);
        SettingsFragment f = openSettings();
        assertFalse(f.notificationPreference.isChecked());
        f.notificationPreference.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog leads to another screen; idling the main looper runs the posted
        // work so the start is recorded.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no system settings opened", next(f.requireActivity()));
        // Nothing may be scheduled while the permission is still missing.
        assertEquals(0, scheduled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Granting the permission and then pausing and resuming stands in for the user's return.
        // The resume is where the reminder is turned on, scheduled and the switch checked.
        controller.pause().resume();
        assertEquals(1, scheduled());
        assertTrue(AppPreferences.getInstance(ctx).getLocalAlarms().get(0).isAlarmOn());
        assertTrue(f.notificationPreference.isChecked());
    }

    @Test
    public void preferencesStoreTheirValuesAndOpenTheirScreens() throws Exception {
        com.bumptech.glide.c_2.B = "love.counter";
        SettingsFragment f = openSettings();
        Activity a = f.requireActivity();
        // The preferences write to the default SharedPreferences, so values are read back from
        // there.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);

        click(f, R.string.key_video_notification_enable);
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the check.
        assertFalse(sp.getBoolean(f.getString(R.string.key_video_notification_enable), true));
        click(f, R.string.key_use_fingerprint);
        assertTrue(sp.getBoolean(f.getString(R.string.key_use_fingerprint), false));

        // Each click must start exactly one activity: next consumes them in order, so a click that
        // starts nothing would make the following assertion read the wrong intent or null.
        click(f, R.string.key_reminder_datetime);
        assertEquals(NotificationListActivity.class.getName(), next(a).getComponent().getClassName());
        click(f, R.string.key_tts_settings);
        assertEquals("com.android.settings.TTS_SETTINGS", next(a).getAction());
        click(f, R.string.key_update_to_latest);
        assertEquals("market://details?id=com.galnonia.beenlovememory", next(a).getDataString());
        click(f, R.string.key_leave_review);
        assertEquals("market://details?id=com.galnonia.beenlovememory", next(a).getDataString());
        // Leaving a review also records a rating flag, besides opening the store page.
        assertTrue(AppPreferences.getInstance(ctx).getBooleanPref("KEY_APP_RATING", false));
        click(f, R.string.key_send_feedback);
        // Feedback starts a chooser, and the mail intent is wrapped inside it as an extra.
        Intent mail = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        click(f, R.string.key_privacy_policy);
        assertEquals(f.getString(R.string.privacy_policy_url), next(a).getDataString());
        click(f, R.string.key_follow_on_insta);
        Intent insta = next(a);
        assertEquals("https://www.instagram.com/love.counter", insta.getDataString());
        // The profile link is aimed at one app package rather than left for any browser to handle.
        assertEquals("com.instagram.android", insta.getPackage());

        click(f, R.string.key_credit_quality);
        // The credits screen is built from the intent the credits preference started.
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class, next(a)).setup().get();
        TextView text = credits.findViewById(R.id.librariesCredits);
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertTrue("credits show no links", links.length > 0);
        // URL spans only react to taps when the TextView has a movement method, so both are
        // checked.
        assertNotNull(text.getMovementMethod());
        Toolbar bar = credits.findViewById(R.id.credits_toolbar);
        // The toolbar's navigation icon is an ImageButton child; clicking each one fires the back
        // arrow, which must finish the screen.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue("the back arrow leaves the credits open", credits.isFinishing());

        // setValue stores the value without calling the preference's change listener, so the night
        // mode has to follow from the stored value.
        ListPreference theme = f.findPreference(f.getString(R.string.key_app_theme));
        theme.setValue(f.getString(R.string.pref_theme_dark_value));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        theme.setValue(f.getString(R.string.pref_theme_default_value));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // A key written under its own String instance, as one read from the preference XML is.
        sp.edit().putString(new String(f.getString(R.string.key_app_theme)), f.getString(R.string.pref_theme_dark_value)).commit();
        // The key is equal to the resource string but a separate instance, so night mode changing
        // back to YES shows the keys are compared by value.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** The lock asked on start: a cancelled prompt keeps the user out, a recognised finger lets him in. */
    @Test
    public void appLockKeepsTheUserOutUntilTheFingerprintIsRecognised() throws Exception {
        TestSupport.installDatabase(ctx);
        // Turns the app lock on and lets the shadow BiometricManager report that authentication is
        // possible.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(ctx.getString(R.string.key_use_fingerprint), true).commit();
        ((ShadowBiometricManager) Shadow.extract(ctx.getSystemService(BiometricManager.class))).setCanAuthenticate(true);

        // The first pass cancels the prompt and the second recognises the finger, each time on a
        // freshly built splash.
        for (boolean recognised : new boolean[] {false, true}) {
            ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class).setup();
            ShadowActivity.IntentForResult ask = shadowOf(c.get()).getNextStartedActivityForResult();
            assertEquals(BiometricActivity.class.getName(), ask.intent.getComponent().getClassName());
            // The splash asks for the lock through startActivityForResult with request code 1.
            assertEquals(1, ask.requestCode);
            // Consumes one entry from the plain started queue, so later checks on that queue only
            // look at what the splash starts after the request.
            shadowOf(c.get()).getNextStartedActivity();
            if (!recognised) {
                c.recreate(); // turning the device while the prompt is up
                // Three seconds of idle time let any delayed start fire, so a null here means the
                // recreated splash is still waiting for the lock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                assertNull("a recreated splash went on without the prompt", shadowOf(c.get()).getNextStartedActivity());
            }
            // Read after the possible recreate, because recreate replaces the activity instance
            // and the result must reach the current one.
            SplashScreenActivity splash = c.get();
            BiometricActivity prompt = Robolectric.buildActivity(BiometricActivity.class, ask.intent).setup().get();
            // The prompt is shown asynchronously, so the test waits until the shadow has a current
            // session.
            TestSupport.waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
            if (recognised) {
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            } else {
                ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                        BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
            }
            TestSupport.waitUntil(prompt::isFinishing);
            int code = shadowOf(prompt).getResultCode();
            assertEquals(recognised ? Activity.RESULT_OK : Activity.RESULT_CANCELED, code);
            // Hands the prompt's result code and data to the splash, as the system would on
            // return.
            shadowOf(splash).receiveResult(ask.intent, code, shadowOf(prompt).getResultIntent());
            // Either outcome ends the wait: a recognised finger queues the next screen, and a
            // cancel finishes the splash.
            TestSupport.waitUntil(() -> splash.isFinishing() || shadowOf(splash).peekNextStartedActivity() != null);
            Intent main = shadowOf(splash).getNextStartedActivity();
            if (recognised) {
                assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            } else {
                assertNull("a cancelled prompt let the user in", main);
                assertTrue(splash.isFinishing());
            }
        }
    }
}
