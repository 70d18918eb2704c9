/*
 * Handles the save tap under a time picker. It takes hour and minute from the picker, schedules a
 * daily alarm through NotificationHelper, and records the result as an AlarmItem in the activity's
 * list, its adapter and its alarm database. The progress dialog is shown first and is dismissed
 * only after the database write. When updating is set, the activity's deleteAlarm runs after the
 * new item is added to the list. A NotificationListRunnable with code 2 is posted one second
 * later.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.activities.NotificationListActivity;
import com.galnonia.beenlovememory.models.AlarmItem;

import app.memory.util.AppUtils;
import app.notifications.NotificationHelper;
import o5.StringBuilderUtil;

/**
 * Click listener for the alarm save button. Reads the picked time and
 * schedules a new notification alarm, replacing the current one when updating.
 */
public final class AlarmSaveListener implements View.OnClickListener {

	public final NotificationListActivity activity;
	public final com.google.android.material.timepicker.j_2 timePicker;
	public final Context context;
	/**
	 * When true, deleteAlarm is called and the snackbar reads "Notification set to"; otherwise it
	 * reads "New notification set at".
	 */
	public final boolean updating;

	public AlarmSaveListener(NotificationListActivity activity, com.google.android.material.timepicker.j_2 timePicker, Activity context, boolean updating) {
		this.activity = activity;
		this.timePicker = timePicker;
		this.context = context;

		this.updating = updating;
	}

	@Override
	public final void onClick(View v) {
		NotificationListActivity localActivity = activity;
		localActivity.progressDialog.show();
		com.google.android.material.timepicker.m_2 time = timePicker.d1;
		// The modulo keeps a non-negative hour within 0 to 23, e.g. 24 becomes 0.
		int hourInt = time.B % 24;
		int minuteInt = time.C;
		String hourStr = AppUtils.padTwoDigits(hourInt);
		String minuteStr = AppUtils.padTwoDigits(minuteInt);
		// The padded parts joined by a colon are stored as the item's time, and formatTime turns
		// the same string into the displayed form.
		String alarmTime = hourStr + ":" + minuteStr;
		String alarmTimeAM_PM = AppUtils.formatTime(alarmTime);
		// The id returned by scheduling becomes the item's alarm id, tying the saved record to the
		// scheduled alarm.
		long lastAlarmId = NotificationHelper.scheduleDailyAlarm(context, hourInt, minuteInt);
		AlarmItem notification = new AlarmItem();
		notification.setAlarmID(lastAlarmId);
		notification.setAlarmOn(true);
		notification.setAlarmTime(alarmTime);
		notification.setHour(hourInt);
		notification.setMinute(minuteInt);
		notification.setAlarmTimeAM_PM(alarmTimeAM_PM);
		// The item goes into the in-memory list before the adapter call and before addAlarm
		// persists it.
		localActivity.alarmList.add(notification);
		StringBuilder snackBuilder;
		if (updating) {
			localActivity.deleteAlarm();
			snackBuilder = new StringBuilder();
			snackBuilder.append("Notification set to ");
		} else {
			snackBuilder = new StringBuilder();
			snackBuilder.append("New notification set at ");
		}
		snackBuilder.append(alarmTimeAM_PM);
		AppUtils.showSnackbar(
				localActivity.notificationListLayout, localActivity.recyclerView,
				snackBuilder.toString(), -1);
		localActivity.adapter.d();
		localActivity.alarmDb.addAlarm(notification);
		AppUtils.dismissSafely(localActivity.progressDialog);
		FirebaseAnalytics analytics = localActivity.firebaseAnalytics;
		String screenName = localActivity.screenName;
		// The logged value is "TIME:" followed by the formatted time.
		String userProps = StringBuilderUtil.concat("TIME:", alarmTimeAM_PM);
		AppUtils.logActivityEvent(analytics, screenName, "NOTIFICATION_LIST", userProps);
		(new Handler()).postDelayed(new NotificationListRunnable(localActivity, 2), 1000L);
	}
}
