package app.callbacks;

import android.view.View;

import com.galnonia.beenlovememory.activities.MainActivity;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.datepicker.t_2;

import java.util.Calendar;
import java.util.TimeZone;

import app.memory.util.AppUtils;

/**
 * Confirmed date in the home screen's birthday picker; kind 0 stores it as the date of birth of
 * the profile being edited (MainActivity.clickedSide) and shows it under that profile.
 */
public final class DobSelectListener implements t_2, MaterialPickerOnPositiveButtonClickListener<Object> {
    public final int kind;
    public final Object value;

    public DobSelectListener(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** The date picker's selection: UTC midnight of the chosen day, as a Long. */
    @Override
    public final void onPositiveButtonClick(Object selection) {
        // Other kinds ignore the selection.
        if (kind == 0) {
            setDateOfBirth((MainActivity) value, (Long) selection);
        }
    }

    @Override
    public final void a(Object selection) {
        // The t_2 callback takes the same path as the positive button.
        onPositiveButtonClick(selection);
    }

    private static void setDateOfBirth(MainActivity activity, Long selection) {
        if (activity == null || selection == null) {
            return;
        }
        try {
            // The picker works in UTC; the same calendar day is kept as local midnight.
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utc.setTimeInMillis(selection);
            Calendar day = Calendar.getInstance();
            // clear() also zeroes the milliseconds, so the result is exactly local midnight.
            day.clear();
            // Built from the UTC fields. Read as local time, the raw selection would fall on the
            // previous day west of UTC.
            day.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            // A future day is clamped to now, so a stored birth date never lies ahead of the
            // current time.
            long millis = Math.min(day.getTimeInMillis(), System.currentTimeMillis());

            // Any side other than "LEFT", null included, edits the right profile.
            if ("LEFT".equals(activity.clickedSide)) {
                activity.leftDobMillis = millis;
                activity.prefs.putLongPref("KEY_LEFT_DOB", millis);
                // Picking a date also unhides it for that profile.
                activity.prefs.putBooleanPref("KEY_LEFT_HIDE_DOB", false);
                activity.leftDobView.setText(MainActivity.formatDate(millis));
                activity.leftDobView.setVisibility(View.VISIBLE);
            } else {
                activity.rightDobMillis = millis;
                activity.prefs.putLongPref("KEY_RIGHT_DOB", millis);
                activity.prefs.putBooleanPref("KEY_RIGHT_HIDE_DOB", false);
                activity.rightDobView.setText(MainActivity.formatDate(millis));
                activity.rightDobView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
