/*
 * Lists the user's daily notification alarms sorted by time and lets the user add, edit or delete
 * them, while tracking whether notifications may be posted. onCreate loads alarms from
 * AppPreferences into alarmList, wires the toolbar, list and buttons, and calls checkAutoStart,
 * which builds the adapter and updates the permission banner. Edits act on selectedAlarm:
 * showAlarmMoreOptions opens a menu, editAlarmTime opens showTimePicker, and deleteAlarm removes
 * the alarm from storage, the scheduler and alarmList. When pendingPermissionCheck is set,
 * onResume reschedules every alarm once the permission is granted.
 */
package com.galnonia.beenlovememory.activities;

import a2.z_2;

import a8.b_2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NotificationListAdapter;
import app.callbacks.AlarmSaveListener;
import app.callbacks.NotificationDialogClickListener;
import app.callbacks.NotificationListClickListener;
import app.callbacks.NotificationListRunnable;
import app.callbacks.NotificationSettingsDialogListener;
import app.callbacks.OptionsMenuClickListener;
import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import utils.AutoStartHelper;
import app.notifications.NotificationHelper;

import velvotor.client.ClientDispatcher;
import velvotor.client.ListenerTask;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.timepicker.j_2;
import com.google.android.material.timepicker.m_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.AlarmItem;

import f.n_2;

import firestore.u_2;

import java.util.ArrayList;
import java.util.Collections;

import v0.e_2;

import w0.g_2;

import x5.h_2;

public class NotificationListActivity extends n_2 {


    public FrameLayout adContainer;
    public h_2 adManager;
    public LinearLayout notificationListLayout = null;
    public NotificationListActivity activity = null;
    public MaterialButton reminderTextButton = null;
    public MaterialButton permissionAllowButton = null;

    public RecyclerView recyclerView = null;
    public NotificationListAdapter adapter = null;
    /**
     * Raw list of AlarmItem, replaced by getLocalAlarms in onCreate and onResume. setupAdapter
     * sorts it in place and hands the same object to the adapter.
     */
    public ArrayList alarmList = null;
    /**
     * Read by showAlarmMoreOptions, editAlarmTime and deleteAlarm, none of which assign it.
     */
    public AlarmItem selectedAlarm = null;

    public AppPreferences alarmDb = null;

    public Dialog progressDialog;
    /**
     * Set true by editAlarmTime and deleteAlarm and not reset anywhere in this class.
     */
    public boolean alarmChanged = false;
    /**
     * Set by checkAutoStart from whether AutoStartHelper returned an intent.
     */
    public boolean autoStartAvailable = false;
    public boolean isXiaomi = false;
    public Intent autoStartIntent = null;
    public Dialog autoStartDialog = null;

    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Screen label passed with each analytics event this activity logs.
     */
    public final String screenName = getClass().getSimpleName();
    /**
     * Read once in onCreate, defaulting to true when the key is absent, so a later change of the
     * setting is only seen after the activity is recreated.
     */
    public boolean notificationsEnabled;

    // ── Permission banner state ──────────────────────────────────────
    public LinearLayout permissionLayout = null;
    /**
     * When true, the next onResume re-checks the permission and reschedules alarms if it is
     * granted; onResume clears it.
     */
    public boolean pendingPermissionCheck = false;

    /**
     * Shows the permission banner while notifications are not allowed
     * and requests POST_NOTIFICATIONS on Android 13+.
     */
    public final void updatePermissionBanner() {
        // permissionLayout is null until onCreate finds it, so a call before then does nothing.
        if (permissionLayout == null) return;
        boolean granted = g_2.a(activity,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            permissionLayout.setVisibility(View.GONE);
        } else {
            permissionLayout.setVisibility(View.VISIBLE);
            // Below API 33 there is no runtime request for this permission, so the banner just
            // stays visible. Request code 111 is handled at the end of onRequestPermissionsResult.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                e_2.c(activity,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        111);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        try {
            activity = this;
            notificationListLayout = findViewById(R.id.notificationListLayoutId);
            progressDialog = AppUtils.createProgressDialog(activity);
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity);

            try {

                adContainer = findViewById(R.id.adView_notification_list);

                // The ad manager and NotificationListRunnable code 0 exist only under c_2.n, so
                // adManager may stay null, which onDestroy checks.
                if (c_2.n) {
                    adManager = new h_2(this);
                    adContainer.post(new NotificationListRunnable(this, 0));
                }

            } catch (Exception e) {
                AppUtils.logException(e);
            }

            alarmList = new ArrayList();
            alarmDb = AppPreferences.getInstance(this);
            // Overwrites the empty list with the stored alarms; if an earlier step throws,
            // alarmList keeps the empty list.
            alarmList = alarmDb.getLocalAlarms();


            notificationsEnabled = z_2.a(getApplicationContext()).getBoolean(
                    getResources().getString(R.string.key_notification_enable), true);


        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }

        try {
            //set toolbar
            Toolbar toolbar = findViewById(R.id.notificationlist_toolbar);
            toolbar.setTitle(getResources().getString(R.string.activity_notification_list_header));
            E(toolbar);
            // NotificationListClickListener codes: 1 for navigation, 4 for the add button, 5 for
            // the reminder button and 6 for the permission allow button.
            toolbar.setNavigationOnClickListener(new NotificationListClickListener(this, 1));


            recyclerView = findViewById(R.id.recycler_notification_list_view);

            reminderTextButton = findViewById(R.id.notification_list_reminder_text);
            permissionLayout = findViewById(R.id.notificationlist_permission_layout);
            permissionAllowButton = findViewById(R.id.notificationlist_permission_allow_btn);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));


            LinearLayoutManager llm = new LinearLayoutManager(this, 1, false);
            llm.setOrientation(1);
            recyclerView.setLayoutManager(llm);


            FloatingActionButton addAlarm = findViewById(R.id.notification_add_alarm);


            addAlarm.setOnClickListener(new NotificationListClickListener(this, 4));

            reminderTextButton.setOnClickListener(new NotificationListClickListener(this, 5));
            permissionAllowButton.setOnClickListener(new NotificationListClickListener(this, 6));

            // checkAutoStart builds the adapter and updates the banner, so it must run after
            // recyclerView and permissionLayout are found.
            checkAutoStart();
            // NotificationListRunnable code 1 runs on the main looper after AppUtils.limit.
            new Handler().postDelayed(new NotificationListRunnable(this, 1), AppUtils.limit);
        } catch (Exception e) {
            // Only the dialog is dismissed here; this exception is not logged.
            AppUtils.dismissSafely(progressDialog);
        }

    }

    public final void checkAutoStart() {
        try {
            // The adapter is set first, so the list appears even when the auto-start lookup below
            // throws.
            setupAdapter();
            try {
                autoStartIntent = AutoStartHelper.getAutoStartIntent(activity);
                if (autoStartIntent != null) {
                    autoStartAvailable = true;
                    // The alert dialog is shown only when this stored flag is false and the device
                    // check below matches.
                    boolean alertGiven = alarmDb.getBooleanPref("KEY_XIAOMI_ALERT", false);

                    boolean xiaomi = false;
                    try {
                        // Matches when either the manufacturer or the brand equals the string,
                        // ignoring case.
                        xiaomi = "xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER)
                                || "xiaomi".equalsIgnoreCase(android.os.Build.BRAND);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    isXiaomi = xiaomi;
                    if (isXiaomi && !alertGiven) {
                        showAutoStartDialog();
                    }
                } else {
                    autoStartAvailable = false;
                    // With no auto-start screen to open, the auto-start step is stored as done.
                    alarmDb.putBooleanPref("KEY_AUTO_START_GIVEN", true);
                }
                if (reminderTextButton != null) {
                    reminderTextButton.setVisibility(View.VISIBLE);
                }
                // Refresh permission banner once the rest of the UI is set up
                updatePermissionBanner();
            } catch (Exception e) {
                AppUtils.dismissSafely(progressDialog);
                AppUtils.logException(e);
            }
        } catch (Exception e) {
            AppUtils.dismissSafely(progressDialog);
        }

    }

    public final void setupAdapter() {
        try {
            // Throws when alarmList is null, sending control to the catch before any adapter is
            // built.
            alarmList.size();

            // Sorted in place, so alarmList and the adapter share the ordered list.
            sortAlarms(alarmList);

            adapter = new NotificationListAdapter(alarmList);
            recyclerView.setAdapter(adapter);
            // ClientDispatcher code 27 and ListenerTask code 20 carry the adapter's callbacks back
            // to this activity.
            adapter.listener = new ClientDispatcher(27, this);

            adapter.host = new ListenerTask(20, this);
        } catch (Exception e) {
            AppUtils.dismissSafely(progressDialog);
            AppUtils.logException(e);
        }
    }

    public final void showPermissionSettingsDialog() {

        try {
            b_2 dialogBuilder = new b_2(activity);
            dialogBuilder.J(true);
            dialogBuilder.R(getString(R.string.permission_notification_open_settings_info_title, getResources().getString(R.string.app_name)));
            dialogBuilder.L(getString(R.string.permission_notification_open_settings_info_msg));

            // NotificationSettingsDialogListener code 0 handles the settings button and code 1 the
            // not-now button.
            dialogBuilder.P("APP SETTINGS", new NotificationSettingsDialogListener(this, 0));
            dialogBuilder.N(getString(R.string.not_now_txt), new NotificationSettingsDialogListener(this, 1));


            dialogBuilder.m().show();

            // Logged only after show returns, so a failure while building the dialog logs no
            // event.
            AppUtils.logActivityEvent(firebaseAnalytics, screenName, "OPEN_SETTINGS_DIALOG", "SHOW_DIALOG");

        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }


    public void showAlarmMoreOptions(View v) {
        try {

            // Throws when no alarm is selected, so the menu is skipped and the exception is only
            // logged.
            selectedAlarm.toString();

            AppUtils.vibrateShort(this);
            PopupMenu popup = new PopupMenu(NotificationListActivity.this, v);
            popup.inflate(R.menu.notification_menu_options);
            // OptionsMenuClickListener code 2 receives the chosen menu item.
            popup.setOnMenuItemClickListener(new OptionsMenuClickListener(2, this));
            popup.show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public static void editAlarmTime(NotificationListActivity activity) {
        try {
            // Marked changed before the picker opens, so the flag stays set even if the picker is
            // closed without saving.
            activity.alarmChanged = true;
            // Opens the picker at the selected alarm's hour and minute and passes editAlarm true
            // through to AlarmSaveListener.
            activity.showTimePicker(activity.selectedAlarm.getHour(), activity.selectedAlarm.getMinute(), activity.activity, true);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public final void showTimePicker(int hour, int minute, Activity activity, boolean editAlarm) {
        try {

            boolean is24Hours = DateFormat.is24HourFormat(this);

            // clockFormat is 1 when the device uses 24-hour time and 0 otherwise, and it is handed
            // to the m_2 model.
            int clockFormat = is24Hours ? 1 : 0;
            m_2 timeModel = new m_2(clockFormat);

            Integer inputMode = 0;
            int title = 0;
            String titleText = "Select a time";
            int positiveButtonText = 0;
            int negativeButtonText = 0;
            int dialogThemeOverlay = 0;

            // Minutes wrap modulo 60. For hour 14 and minute 75, C becomes 15, E becomes 1 because
            // 14 is not below 12, and B stays 14.
            int minutePart = minute % 60;
            timeModel.C = minutePart;

            // period: 0 = AM, 1 = PM
            timeModel.E = hour < 12 ? 0 : 1;

            timeModel.B = hour;

            int minuteIndex = minute % 60;
            timeModel.C = minuteIndex;


            j_2 timePickerDialogFragment = new j_2();
            Bundle skipField = new Bundle();


            // The model and display options reach the fragment through its arguments bundle: zero
            // resource ids for title, buttons and theme, plus the literal title text.
            skipField.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);


            // inputMode is 0 here, so this key is always written.
            if (inputMode != null) {
                skipField.putInt("TIME_PICKER_INPUT_MODE", inputMode);
            }

            skipField.putInt("TIME_PICKER_TITLE_RES", title);
            skipField.putCharSequence("TIME_PICKER_TITLE_TEXT", titleText);
            skipField.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", positiveButtonText);
            skipField.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", negativeButtonText);
            skipField.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", dialogThemeOverlay);


            timePickerDialogFragment.d0(skipField);
            // AlarmSaveListener gets the fragment, the caller's activity and the editAlarm flag to
            // act on a confirmed time.
            timePickerDialogFragment.J0.add(new AlarmSaveListener(NotificationListActivity.this, timePickerDialogFragment, activity, editAlarm));
            // Closed without a save, the change ends as it does after a saved time.
            NotificationListRunnable endChange = new NotificationListRunnable(NotificationListActivity.this, 2);
            timePickerDialogFragment.picker.addOnNegativeButtonClickListener(v -> endChange.run());
            timePickerDialogFragment.picker.addOnCancelListener(dialog -> endChange.run());
            timePickerDialogFragment.l0(NotificationListActivity.this.z(), "chipStartDate");
        } catch (Exception e) {
            AppUtils.logException(e);
            // Dismissed on failure so a progress dialog is not left showing.
            AppUtils.dismissSafely(progressDialog);
        }
    }

    public final void deleteAlarm() {
        try {

            alarmChanged = true;
            // Storage, the scheduled alarm and the in-memory list are updated in that order, each
            // keyed by selectedAlarm.
            alarmDb.removeAlarm(selectedAlarm);


            NotificationHelper.cancelAlarm(activity, selectedAlarm.getAlarmID());



            AlarmItem item = selectedAlarm;
            // The loop compares IDs rather than object identity; with ID 7, each list entry it
            // visits whose getAlarmID is 7 is removed.
            int alarmID = item.getAlarmID();
            // Remove from local list
            for (int i = 0; i < alarmList.size(); i++) {
                AlarmItem a = (AlarmItem) alarmList.get(i);
                if (a.getAlarmID() == alarmID) {
                    alarmList.remove(i);
                }
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }


    }

    public final int countActiveAlarms() {
        int count = 0;
        try {
            // Counts from storage rather than alarmList and skips null entries. For alarms on, off
            // and on it returns 2; a failure midway returns the count so far.
            ArrayList<AlarmItem> alarms = alarmDb.getLocalAlarms();
            for (AlarmItem alarm : alarms) {
                if (alarm != null && alarm.isAlarmOn()) {
                    count++;
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return count;
    }

    /**
     * Sorts in place by hour, then by minute among equal hours. Example: [9:30, 7:00, 9:10]
     * becomes [7:00, 9:30, 9:10] after the hour pass (9 > 7 swaps positions 0 and 1), then [7:00,
     * 9:10, 9:30] after the minute pass (30 > 10 swaps the two nine o'clock items).
     */
    public static void sortAlarms(ArrayList alarmList) {
        try {

            int length;
            int i;
            int i2 = 0;
            // sort by hour
            for (i = 0; i < alarmList.size(); i = length) {
                // length is the next start index. Each outer pass swaps position i with any later
                // item of smaller hour, leaving the smallest remaining hour at i.
                length = i + 1;
                int j = i;
                while (j <= alarmList.size() - 1) {
                    if (((AlarmItem) alarmList.get(i)).getHour() > ((AlarmItem) alarmList.get(j)).getHour()) {
                        Collections.swap(alarmList, i, j);
                    }
                    j++;
                }
            }

            // then by minute within the same hour
            while (i2 < alarmList.size()) {
                int x = i2 + 1;
                int y = x;
                while (y <= alarmList.size() - 1) {
                    // Only items in the same hour are compared, so the order from the hour pass is
                    // kept.
                    if (((AlarmItem) alarmList.get(i2)).getHour() == ((AlarmItem) alarmList.get(y)).getHour()) {
                        AlarmItem a1 = (AlarmItem) alarmList.get(i2);
                        AlarmItem a2 = (AlarmItem) alarmList.get(y);
                        try {
                            if (a1.getMinute() > a2.getMinute()) {
                                Collections.swap(alarmList, alarmList.indexOf(a1), alarmList.indexOf(a2));
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                    y++;
                }
                i2 = x;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Without c_2.n the screen closes directly. Otherwise finish is not called here, and
            // c_2.U and c_2.T(this, true) run before the checks below.
            if (!c_2.n) {
                finish();
                return;
            }

            c_2.U();
            c_2.T(this, true);

            // Counted from storage, so alarms saved while on this screen are included. Zero gives
            // the snackbar; more than zero with notifications off opens SettingsActivity.
            int activeAlarms = countActiveAlarms();

            if (activeAlarms == 0) {
                AppUtils.showSnackbar(notificationListLayout, recyclerView, "Kindly add/enable at least one daily notification", 1000);
            }

            //if notification enable switch is OFF and alarms are active
            if (activeAlarms > 0 && !notificationsEnabled) {
                Intent upanel = new Intent(this, SettingsActivity.class);
                startActivity(upanel);
            }


            // Logged on every path past the c_2.n check, for example NOT_FREQUENCY:2 with two
            // active alarms.
            AppUtils.logActivityEvent(firebaseAnalytics, screenName, "SETTINGS", "NOT_FREQUENCY:" + activeAlarms);


        } catch (Exception e) {
            // A failure still closes the screen.
            finish();
            AppUtils.logException(e);
        }
    }

    public final void showAutoStartDialog() {
        try {
            Dialog autoStartDialog2 = new Dialog(NotificationListActivity.this, R.style.ThemeOverlay_App_Dialog);
            // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
            // Being non-cancelable, the dialog ignores back presses and outside touches.
            autoStartDialog2.requestWindowFeature(1);
            autoStartDialog2.setCancelable(false);
            autoStartDialog2.setContentView(R.layout.dialog_auto_start);
            autoStartDialog2.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
            autoStartDialog2.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);


            TextView message = autoStartDialog2.findViewById(R.id.dialog_auto_start_message);
            message.setText(getResources().getString(R.string.notification_enable_autostart, getResources().getString(R.string.app_name)));


            AppCompatImageView closeButton = autoStartDialog2.findViewById(R.id.dialog_auto_start_close_button);
            MaterialButton allowButton = autoStartDialog2.findViewById(R.id.dialog_auto_start_allow_button);
            MaterialButton openTroubleshootingTips = autoStartDialog2.findViewById(R.id.dialogAutoStartTroubleShootingTips);
            AppCompatImageView switchImage = autoStartDialog2.findViewById(R.id.no_reminder_switch_image);


            switchImage = autoStartDialog2.findViewById(R.id.no_reminder_switch_image);
            // The background is set to an animation list so the cast to AnimationDrawable holds
            // and the animation can start.
            switchImage.setBackgroundResource(R.drawable.switch_anim_list);

            AnimationDrawable animation = (AnimationDrawable) switchImage.getBackground();
            animation.start();


            // Each control passes the dialog to NotificationDialogClickListener with its own code,
            // 5 to 8.
            allowButton.setOnClickListener(new NotificationDialogClickListener(this, autoStartDialog2, 5));
            openTroubleshootingTips.setOnClickListener(new NotificationDialogClickListener(this, autoStartDialog2, 6));
            switchImage.setOnClickListener(new NotificationDialogClickListener(this, autoStartDialog2, 7));
            closeButton.setOnClickListener(new NotificationDialogClickListener(this, autoStartDialog2, 8));


            autoStartDialog2.show();

            // Logged only after show succeeds.
            AppUtils.logActivityEvent(firebaseAnalytics, screenName, "XIAOMI_ALERT", "SHOW_DIALOG");
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }


    public static void openTroubleshootingTips(NotificationListActivity activity) {
        try {
            String toopbarTitle = activity.getString(R.string.notification_troubleShooting_tips);

            // The app name is appended as the appName query parameter of the tips page.
            String url = AppUtils.buildBaseUrl("notification_tips/index.html?appName=" + activity.getString(R.string.app_name));
            Intent intent = new Intent(activity.activity, ArticleSourceActivity.class);
            intent.putExtra("SOURCE_URL", url);
            intent.putExtra("SOURCE_TITLE", toopbarTitle);
            // ArticleSourceActivity gets the URL, the title and SHOW_SOURCE false.
            intent.putExtra("SHOW_SOURCE", false);
            activity.startActivity(intent);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    // ── Runtime permission result ──────────────────────
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 222 refreshes the banner on a grant and checks whether a rationale may still be
        // shown on a denial. Code 111 comes from updatePermissionBanner.
        if (requestCode == 222) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updatePermissionBanner();
            } else {
                NotificationListActivity acty = activity;
                int requestCode2 = e_2.c;
                boolean showRationale;
                //here check if the user have denied permission
                //if he checked Don't ask me again we have to send him to app settings
                if (!u_2.k() && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.POST_NOTIFICATIONS)) {
                    // When u_2.k() is false, the rationale check is skipped and the settings
                    // dialog follows.
                    showRationale = false;
                } else {
                    showRationale = v0.b_2.c(acty, Manifest.permission.POST_NOTIFICATIONS);
                }

                // If showRationale is true, the denial is left as it is, with no dialog.
                if (!showRationale) {
                    showPermissionSettingsDialog();
                }

            }
            return;
        }
        // Any other code is ignored, and a denial for 111 leaves the banner visible.
        if (requestCode != 111) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted — refresh banner (banner hides itself)
            updatePermissionBanner();
        }
    }

    // ── onResume: re-check permission after returning from App Settings ──
    @Override
    public final void onResume() {
        super.onResume();
        // Runs once per setting of the flag; the banner is refreshed before any rescheduling.
        if (pendingPermissionCheck) {
            updatePermissionBanner();
            pendingPermissionCheck = false;

            boolean granted = g_2.a(activity,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;

            if (granted) {
                for (Object o : alarmList) {
                    AlarmItem alarm = (AlarmItem) o;

                    // Each alarm is removed, cancelled, scheduled again for its hour and minute
                    // under the new ID from scheduleDailyAlarm, switched on and stored back. Every
                    // listed alarm ends up on, even one that was off.
                    alarmDb.removeAlarm(alarm);
                    NotificationHelper.cancelAlarm(activity, alarm.getAlarmID());
                    alarm.setAlarmID(NotificationHelper.scheduleDailyAlarm(activity, alarm.getHour(), alarm.getMinute()));
                    alarm.setAlarmOn(true);
                    alarmDb.addAlarm(alarm);
                }
                // alarmList now points to a new list, so the adapter is rebuilt on it.
                alarmList = alarmDb.getLocalAlarms();
                setupAdapter();

                // Settings opens only when the permission was granted, after the alarms are
                // rescheduled.
                startActivity(new Intent(this, SettingsActivity.class));
            }

        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            // adManager exists only when c_2.n held in onCreate, hence the null check.
            adManager.a();
        }
        if (adapter != null) {
            adapter = null;
        }
    }
}
