/*
 * Applies a switch change on an alarm row to the schedule and the alarm database. It acts only
 * when the adapter has a host whose target is a NotificationListActivity, that activity's
 * alarmList has an entry at the row's position, and its alarmChanged flag is false. Turning on
 * schedules a daily alarm and stores the new id; turning off cancels the alarm by its stored id.
 * Either way the stored record is removed, updated and added again, and a snackbar confirms the
 * change.
 */
package app.adapter;

import android.widget.CompoundButton;

import velvotor.client.ListenerTask;
import app.memory.util.AppUtils;
import app.notifications.NotificationHelper;
import com.google.android.material.snackbar.Snackbar;
import com.galnonia.beenlovememory.activities.NotificationListActivity;
import com.galnonia.beenlovememory.models.AlarmItem;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationItemViewHolder holder;
    public final NotificationListAdapter adapter;
    public NotificationToggleListener(NotificationListAdapter adapter, NotificationItemViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int pos = holder.c();
        ListenerTask listener = adapter.host;
        if (listener != null) {
            // adapter.items and the activity's alarmList are read at the same position, so they
            // must list alarms in the same order.
            Object item = adapter.items.get(pos);
            if (((NotificationListActivity) listener.target).alarmList.get(pos) != null) {
                NotificationListActivity activity = (NotificationListActivity) listener.target;
                // While alarmChanged is true, the switch has already flipped on screen, but the
                // schedule and database stay as they were.
                if(!activity.alarmChanged) {
                    activity.selectedAlarm = (AlarmItem) item;
                    activity.selectedAlarm.toString();
                    String message;
                    if (isChecked) {
                        long id = NotificationHelper.scheduleDailyAlarm(activity.activity, activity.selectedAlarm.getHour(), activity.selectedAlarm.getMinute());
                        activity.alarmDb.removeAlarm(activity.selectedAlarm);
                        activity.selectedAlarm.setAlarmOn(true);
                        activity.selectedAlarm.setAlarmID(id);
                        activity.alarmDb.addAlarm(activity.selectedAlarm);
                        AppUtils.logActivityEvent(
                                activity.firebaseAnalytics,
                                activity.screenName,
                                "NOTIFICATION_LIST",
                                "TOGGLE_ON"
                        );
                        message = "Notification turned on";
                    } else {
                        activity.alarmDb.removeAlarm(activity.selectedAlarm);
                        // This branch never changes the id before cancelling, so the call uses the
                        // id last stored on the record.
                        NotificationHelper.cancelAlarm(activity.activity, activity.selectedAlarm.getAlarmID());
                        activity.selectedAlarm.setAlarmOn(false);
                        activity.alarmDb.addAlarm(activity.selectedAlarm);
                        AppUtils.logActivityEvent(
                                activity.firebaseAnalytics,
                                activity.screenName,
                                "NOTIFICATION_LIST",
                                "TOGGLE_OFF"
                        );
                        message = "Notification turned off";
                    }
                    AppUtils.showSnackbar(
                            activity.notificationListLayout,
                            activity.recyclerView,
                            message,
                            Snackbar.LENGTH_SHORT
                    );
                }
            }
        }

    }
}
