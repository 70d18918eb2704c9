/*
 * Drives the app's settings screen: it builds the preferences from pref_main, wires click and
 * change listeners, and keeps the reminder summary and notification switch in step with the saved
 * alarms and the POST_NOTIFICATIONS permission. i0 binds the preference fields and the alarm
 * store. Q rebuilds the reminder summary and switch state each time it runs and registers the
 * fragment for preference changes, which P undoes. onSharedPreferenceChanged reacts to the
 * notification switch by enabling or disabling every stored alarm or by showing a dialog, applies
 * theme changes, and logs analytics events for the other switches. enableAllAlarms and
 * disableAllAlarms change each alarm in AppPreferences by removing it, changing it and adding it
 * back.
 */
package app.settings;

import androidx.appcompat.app.AppCompatDelegate;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import a2.s_2;
import a2.z_2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.NotificationListActivity;
import com.galnonia.beenlovememory.models.AlarmItem;

import app.listeners.FontSizeChangeListener;
import app.listeners.SpeechRateChangeListener;
import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.notifications.NotificationHelper;

import java.util.ArrayList;
import java.util.Collections;

import w0.d_2;
import w0.g_2;

/**
 * Implements the shared-preference listener itself, so Q and P pass this same instance when they
 * register and unregister.
 */
public class SettingsFragment extends s_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Bound in i0 to the key_reminder_datetime preference; its summary shows the active alarm
     * times or the add-reminders prompt. It stays null until then, and onSharedPreferenceChanged
     * checks for that before acting on the notification key.
     */
    public Preference reminderPreference = null;
    public SwitchPreferenceCompat notificationPreference = null;
    /**
     * Alarm store; it is read through getLocalAlarms and changed here only by removeAlarm followed
     * by addAlarm.
     */
    public AppPreferences database = null;
    public SharedPreferences sharedPrefs = null;
    public FirebaseAnalytics analytics;
    /**
     * Working state of the notification switch; Q recomputes it from the saved flag, the count of
     * active alarms and the permission, then applies it with setChecked.
     */
    public boolean notificationsEnabled = true;
    /**
     * When true, the next Q call that finds POST_NOTIFICATIONS granted saves the notification flag
     * as true and enables every alarm.
     */
    public boolean waitingForPermission = false;
    public Dialog accessDialog = null;
    /**
     * Simple name of the runtime class, sent as the tag of every analytics event.
     */
    public final String logTag = getClass().getSimpleName();

    /**
     * Sorts in place by hour, then by minute, in two passes. The first pass swaps any later item
     * with a smaller hour into position i, leaving hours ascending. The second swaps items of
     * equal hour whose minutes are out of order, finding them again with indexOf. For 9:30, 7:15,
     * 9:05, pass one gives 7:15, 9:30, 9:05, and pass two swaps the two nine o'clock items, giving
     * 7:15, 9:05, 9:30.
     */
    public static void sortByTime(ArrayList<AlarmItem> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = i + 1; j <= list.size() - 1; j++) {
                if (list.get(i).getHour() > list.get(j).getHour()) {
                    Collections.swap(list, i, j);
                }
            }
        }
        for (int k = 0; k < list.size(); k++) {
            for (int i2 = k + 1; i2 <= list.size() - 1; i2++) {
                if (list.get(k).getHour() == list.get(i2).getHour()) {
                    AlarmItem item1 = list.get(k);
                    AlarmItem item2 = list.get(i2);
                    if (item1.getMinute() > item2.getMinute()) {
                        Collections.swap(list, list.indexOf(item1), list.indexOf(item2));
                    }
                }
            }
        }
    }

    @Override
    public final void L() {
        c0 = true;
    }

    /**
     * Stops change callbacks from reaching this fragment; Q registers them again.
     */
    @Override
    public final void P() {
        c0 = true;
        z_2 manager = u0;
        (manager != null ? manager.e() : null).unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Re-registers for changes, finishes a pending permission request, then rebuilds the reminder
     * summary and switch state from storage. Any exception inside the try is logged and leaves the
     * preferences as they were.
     */
    @Override
    public final void Q() {
        c0 = true;
        z_2 manager = u0;
        (manager != null ? manager.e() : null).registerOnSharedPreferenceChangeListener(this);
        // Covers a return from a permission request: if access was granted in the meantime, the
        // saved flag and every alarm are switched on.
        if (this.waitingForPermission && g_2.a(s(), "android.permission.POST_NOTIFICATIONS") == PERMISSION_GRANTED) {
            this.sharedPrefs.edit().putBoolean(E(R.string.key_notification_enable), true).apply();
            this.notificationsEnabled = true;
            enableAllAlarms();
        }
        try {
            String alarmTimes = "";
            s();
            ArrayList<AlarmItem> alarms = this.database.getLocalAlarms();
            // Sorted first so the summary lists the times in day order.
            sortByTime(alarms);
            int alarmsSize = 0;
            for (AlarmItem alarm : alarms) {
                // Only alarms that are on and have a non-empty time text count toward the summary
                // and alarmsSize.
                if (alarm != null && !alarm.getAlarmTimeAM_PM().isEmpty() && alarm.isAlarmOn()) {
                    // The separator is added only once the text is non-blank, so two alarms A and
                    // B give "A, B" with no leading comma.
                    alarmTimes = alarmTimes + (alarmTimes.trim().length() > 0 ? ", " : "") + alarm.getAlarmTimeAM_PM();
                    alarmsSize++;
                }
            }
            String alarmsString = alarmTimes.equals("") ? "Click to add reminders" : alarmTimes;
            this.reminderPreference.setSummary(alarmsString);
            // The saved flag defaults to true when it was never written.
            boolean isNotOn = this.sharedPrefs.getBoolean(E(R.string.key_notification_enable), true);
            this.notificationsEnabled = isNotOn;
            // Any active alarm overrides a saved off flag, so the switch shows on; for example, a
            // false flag with two active alarms gives true.
            if (alarmsSize > 0 && !isNotOn) {
                this.notificationsEnabled = true;
            }
            int i = PERMISSION_GRANTED;
            // Without the permission the switch is forced off whatever the flag or the alarms say,
            // and the summary changes to the explanatory text.
            if (g_2.a(s(), "android.permission.POST_NOTIFICATIONS") == i) {
                this.notificationPreference.setSummary(E(R.string.summary_notification_onoff));
            } else {
                this.notificationsEnabled = false;
                this.notificationPreference.setSummary(E(R.string.notification_enable_info_33));
            }
            this.notificationPreference.setChecked(this.notificationsEnabled);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Inflates pref_main under the root key str, then looks up each preference by its key and
     * attaches its listener. Everything after inflation runs in one try, so a missing key or a
     * failed cast logs the exception and leaves the remaining preferences unwired.
     */
    @Override
    public final void i0(String str) {
        setPreferencesFromResource(R.xml.pref_main, str);
        try {
            x();
            this.analytics = FirebaseAnalytics.getInstance(s());
            AppPreferences appPreferences = AppPreferences.getInstance(s());
            this.database = appPreferences;
            // Writes 08:00 to this key each time the screen is built, replacing any earlier value.
            appPreferences.putStringPref("KEY_NOTIFICATION_DATE_TIME", "08:00");
            // The same preferences object that Q and P register and unregister on.
            this.sharedPrefs = this.u0.e();
            this.reminderPreference = h0(E(R.string.key_reminder_datetime));
            this.notificationPreference = (SwitchPreferenceCompat) h0(E(R.string.key_notification_enable));
            // The theme summary shows the stored theme value, falling back to the default value
            // string.
            h0(E(R.string.key_app_theme)).setSummary(z_2.a(w()).getString(E(R.string.key_app_theme), E(R.string.pref_theme_default_value)));
            // Click handlers reuse three listener classes, and each instance gets its own integer,
            // so one class serves several preferences.
            h0(E(R.string.key_send_feedback)).setOnPreferenceClickListener(p -> { new SettingsPreferenceListener(this, 1).onPreferenceClick(p); return true; });
            h0(E(R.string.key_reminder_datetime)).setOnPreferenceClickListener(p -> { new MiscPreferenceListener(this, 1).onPreferenceClick(p); return true; });
            h0(E(R.string.key_credit_quality)).setOnPreferenceClickListener(p -> { new SocialPreferenceListener(this, 1).onPreferenceClick(p); return true; });
            h0(E(R.string.key_privacy_policy)).setOnPreferenceClickListener(p -> { new SettingsPreferenceListener(this, 2).onPreferenceClick(p); return true; });
            SeekBarPreference seekBarPreference = (SeekBarPreference) h0(E(R.string.key_font_size));
            // Font size moves in steps of 5; its title shows the stored value, default 0, passed
            // through computeTextSize.
            seekBarPreference.setSeekBarIncrement(5);
            seekBarPreference.setOnPreferenceChangeListener(new FontSizeChangeListener(this, seekBarPreference));
            seekBarPreference.setTitle("Font size - " + AppUtils.computeTextSize(this.sharedPrefs.getInt(E(R.string.key_font_size), 0)));
            // Speech rate and pitch default to 100 when unset; their titles use formatRating of
            // these values, and both bars step by 10.
            int i = this.sharedPrefs.getInt(E(R.string.key_Speech_Rate), 100);
            int i2 = this.sharedPrefs.getInt(E(R.string.key_Pitch_Rate), 100);
            SeekBarPreference seekBarPreference2 = (SeekBarPreference) h0(E(R.string.key_Speech_Rate));
            seekBarPreference2.setSeekBarIncrement(10);
            seekBarPreference2.setOnPreferenceChangeListener(new SpeechRateChangeListener(this, 3, seekBarPreference2));
            seekBarPreference2.setTitle("Speech rate - " + AppUtils.formatRating(i));
            SeekBarPreference seekBarPreference3 = (SeekBarPreference) h0(E(R.string.key_Pitch_Rate));
            seekBarPreference3.setSeekBarIncrement(10);
            seekBarPreference3.setOnPreferenceChangeListener(new l3_2(this, seekBarPreference3, 29));
            seekBarPreference3.setTitle("Pitch - " + AppUtils.formatRating(i2));
            h0(E(R.string.key_tts_settings)).setOnPreferenceClickListener(p -> { new MiscPreferenceListener(this, 2).onPreferenceClick(p); return true; });
            h0(E(R.string.key_update_to_latest)).setOnPreferenceClickListener(p -> { new SettingsPreferenceListener(this, 0).onPreferenceClick(p); return true; });
            h0(E(R.string.key_leave_review)).setOnPreferenceClickListener(p -> { new MiscPreferenceListener(this, 0).onPreferenceClick(p); return true; });
            h0(E(R.string.key_follow_on_insta)).setOnPreferenceClickListener(p -> { new SocialPreferenceListener(this, 0).onPreferenceClick(p); return true; });
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Turns off every alarm that is on: each one is removed from the store, its scheduled alarm is
     * cancelled by ID, and it is marked off and added back with the same ID. Alarms already off
     * are left untouched. The summary then shows the add-reminders prompt, although the alarms
     * stay stored.
     */
    public final void disableAllAlarms() {
        try {
            Activity activity = this.s();
            ArrayList<AlarmItem> prevAlarmsList = this.database.getLocalAlarms();
            int size = prevAlarmsList.size();

            for (AlarmItem prevAlarm : prevAlarmsList) {
                if (prevAlarm.isAlarmOn()) {
                    this.database.removeAlarm(prevAlarm);
                    NotificationHelper.cancelAlarm(activity, prevAlarm.getAlarmID());
                    prevAlarm.setAlarmOn(false);
                    this.database.addAlarm(prevAlarm);
                } else {
                    int alarmID = prevAlarm.getAlarmID();
                    boolean isAlarmOn = prevAlarm.isAlarmOn();
                }
            }
            this.reminderPreference.setSummary("Click to add reminders");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Reschedules every stored alarm, whether it was on or off. A null list does nothing, and an
     * empty one opens NotificationListActivity instead of scheduling anything. Otherwise the
     * summary lists every alarm's time in stored order, unsorted and with no on or off filter.
     */
    public final void enableAllAlarms() {
        try {
            Activity activity = s();
            ArrayList<AlarmItem> alarms = this.database.getLocalAlarms();
            if (alarms != null) {
                if (alarms.size() == 0) {
                    g0(new Intent(activity, NotificationListActivity.class));
                } else {
                    String alarmTimes = "";
                    for (AlarmItem alarm : alarms) {
                        this.database.removeAlarm(alarm);
                        NotificationHelper.cancelAlarm(activity, alarm.getAlarmID());
                        // The old ID is cancelled first because setAlarmID replaces it with the ID
                        // that scheduleDailyAlarm returns for this hour and minute, and the old ID
                        // is no longer kept after that.
                        alarm.setAlarmID(NotificationHelper.scheduleDailyAlarm(activity, alarm.getHour(), alarm.getMinute()));
                        alarm.setAlarmOn(true);
                        this.database.addAlarm(alarm);
                        alarmTimes = alarmTimes + (alarmTimes.trim().length() > 0 ? ", " : "") + alarm.getAlarmTimeAM_PM();
                    }
                    this.reminderPreference.setSummary(alarmTimes);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Picks its action by the changed key. Only the notification and theme keys change app state;
     * the fingerprint key and the picture, video, remote and article notification keys only log an
     * analytics event that names the new state.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String prefKey) {
        // The keys are compared by value with equals.
        if (E(R.string.key_notification_enable).equals(prefKey)) {
            // Reads the new switch value, false if absent.
            boolean isEnabled = sharedPreferences.getBoolean(prefKey, false);
            // Changes that arrive before i0 has bound the preference are ignored.
            if (this.reminderPreference != null) {
                boolean hasNotificationAccess = g_2.a(s(), "android.permission.POST_NOTIFICATIONS") == PERMISSION_GRANTED;
                // Four cases: on with permission enables every alarm; on without permission shows
                // a dialog pointing to app settings; off with permission asks for confirmation
                // through a custom dialog; off without permission disables every alarm directly.
                if (isEnabled) {
                    if (hasNotificationAccess) {
                        this.notificationsEnabled = true;
                        enableAllAlarms();
                    } else {
                        try {
                            a8.b_2 builder = new a8.b_2(w());
                            builder.J(true);
                            builder.R(B().getString(R.string.permission_notification_open_settings_info_title, B().getString(R.string.app_name)));
                            builder.L(E(R.string.permission_notification_open_settings_info_msg));
                            // The APP SETTINGS and not-now buttons get SettingsDialogClickListener
                            // modes 0 and 1.
                            builder.P("APP SETTINGS", new SettingsDialogClickListener(this, 0));
                            builder.N(E(R.string.not_now_txt), new SettingsDialogClickListener(this, 1));
                            builder.m().show();
                            AppUtils.logActivityEvent(this.analytics, this.logTag, "NOT_OPEN_SETTINGS_DIALOG", "SHOW_DIALOG");
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                } else if (hasNotificationAccess) {
                    try {
                        // Kept in accessDialog and made non-cancelable, so the back key and taps
                        // outside do not dismiss it; its allow, disable and close buttons get
                        // DialogButtonClickListener modes 0, 1 and 2 below.
                        this.accessDialog = new Dialog(w(), R.style.ThemeOverlay_App_Dialog);
                        this.accessDialog.requestWindowFeature(1);
                        this.accessDialog.setCancelable(false);
                        this.accessDialog.setContentView(R.layout.dialog_notification_access);
                        this.accessDialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
                        this.accessDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
                        TextView tv_title = this.accessDialog.findViewById(R.id.dialog_notification_access_title);
                        TextView tv_desc = this.accessDialog.findViewById(R.id.dialog_notification_access_desc);
                        MaterialButton btn_allow_notifications = (MaterialButton) this.accessDialog.findViewById(R.id.dialog_notification_access_allow_btn);
                        MaterialButton btn_notnow = (MaterialButton) this.accessDialog.findViewById(R.id.dialog_notification_access_notnow_btn);
                        AppCompatImageView btn_close = this.accessDialog.findViewById(R.id.dialog_notification_access_close);
                        tv_title.setText(E(R.string.notification_turn_off_dialog_title));
                        tv_desc.setText(E(R.string.notification_turn_off_dialog_desc));
                        btn_allow_notifications.setText("Allow Notifications");
                        btn_notnow.setText("Disable");
                        btn_notnow.setBackgroundColor(d_2.a(w(), R.color.list_color9));
                        btn_notnow.setTextColor(d_2.a(w(), R.color.gray_light));
                        btn_allow_notifications.setOnClickListener(new DialogButtonClickListener(this, 0));
                        btn_notnow.setOnClickListener(new DialogButtonClickListener(this, 1));
                        btn_close.setOnClickListener(new DialogButtonClickListener(this, 2));
                        this.accessDialog.show();

                        AppUtils.logActivityEvent(this.analytics, this.logTag, "SETTINGS", "NOT_SHOW_DIALOG");
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                } else {
                    // With notifications both switched off and not permitted, the alarms are
                    // turned off without asking.
                    this.notificationsEnabled = false;
                    disableAllAlarms();
                    com.bumptech.glide.c_2.U();
                }
            }
        } else if (E(R.string.key_app_theme).equals(prefKey)) {
            // Any value other than the light or dark string, including the default, follows the
            // system night mode.
            String str = sharedPreferences.getString(prefKey, E(R.string.pref_theme_default_value));
            try {
                if (str.equals(E(R.string.pref_theme_light_value))) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    AppUtils.logActivityEvent(this.analytics, this.logTag, "SETTINGS", "LIGHT_MODE");
                } else if (str.equals(E(R.string.pref_theme_dark_value))) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    AppUtils.logActivityEvent(this.analytics, this.logTag, "SETTINGS", "NIGHT_MODE");
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    AppUtils.logActivityEvent(this.analytics, this.logTag, "SETTINGS", "DEFAULT_MODE");
                }
                // Recreating applies the new night mode to the activity that s() returns, and also
                // to its parent when it has one.
                s().recreate();
                if (!(s() == null || s().getParent() == null)) {
                    s().getParent().recreate();
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        } else if (E(R.string.key_use_fingerprint).equals(prefKey)) {
            if (sharedPreferences.getBoolean(prefKey, false)) {
                AppUtils.logActivityEvent(this.analytics, this.logTag, "SETTINGS", "LOCK_ENABLED");
            } else {
                AppUtils.logActivityEvent(this.analytics, this.logTag, "SETTINGS", "LOCK_DISABLED");
            }
        } else if (E(R.string.key_picture_notification_enable).equals(prefKey)) {
            // The event name is the prefix plus ENABLED or DISABLED, taken from the new value with
            // a default of false; the video, remote and article branches below build their names
            // the same way.
            String str2 = "PICTURE_NOT_";
            if (sharedPreferences.getBoolean(prefKey, false)) {
                str2 = str2 + "ENABLED";
            } else {
                str2 = str2 + "DISABLED";
            }
            AppUtils.logActivityEvent(this.analytics, this.logTag, "SETTINGS", str2);
        } else if (E(R.string.key_video_notification_enable).equals(prefKey)) {
            String str22 = "VIDEO_NOT_";
            if (sharedPreferences.getBoolean(prefKey, false)) {
                str22 = str22 + "ENABLED";
            } else {
                str22 = str22 + "DISABLED";
            }
            AppUtils.logActivityEvent(this.analytics, this.logTag, "SETTINGS", str22);
        } else if (E(R.string.key_remote_notification_enable).equals(prefKey)) {
            String str222 = "REMOTE_NOT_";
            if (sharedPreferences.getBoolean(prefKey, false)) {
                str222 = str222 + "ENABLED";
            } else {
                str222 = str222 + "DISABLED";
            }
            AppUtils.logActivityEvent(this.analytics, this.logTag, "SETTINGS", str222);
        } else if (E(R.string.key_article_notification_enable).equals(prefKey)) {
            String str2222 = "ARTICLE_NOT_";
            AppUtils.logActivityEvent(this.analytics, this.logTag, "SETTINGS", sharedPreferences.getBoolean(prefKey, false) ? str2222 + "ENABLED" : str2222 + "DISABLED");
        }
    }
}
