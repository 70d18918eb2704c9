/*
 * Drives a TimerFragment's counters. On each tick it reads loveStartDate from the fragment's
 * MainActivity and computes the year, month and day difference from now through DateDifference. It
 * then writes those values and the current clock time into the fragment's TextViews. TimerFragment
 * creates, starts and cancels it, and because onFinish is empty the fields stay frozen once the
 * countdown ends.
 */
package app.settings;

import android.os.CountDownTimer;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.memory.util.AppUtils;
import app.memory.util.DateDifference;

// Refreshes the elapsed-time fields of the fragment once a second, for up to a day.
public final class ElapsedTimeTicker extends CountDownTimer {

    public final TimerFragment fragment;

    public ElapsedTimeTicker(TimerFragment settingsFragment) {
        // A total of 86,400,000 ms at a 1,000 ms interval gives about 86,400 ticks, which is 24
        // hours.
        super(86400_000L, 1_000L);
        this.fragment = settingsFragment;
    }

    @Override
    public final void onFinish(){}

    @Override
    public final void onTick(long l) {
        TimerFragment timerFragment;
        timerFragment = fragment;

        // Any failure, such as a null mainActivity or an unbound TextView, is logged and skips
        // only that tick's update; the next tick tries again.
        try {
            long loveStartDate = timerFragment.mainActivity.loveStartDate;

            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(System.currentTimeMillis());
            Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(loveStartDate);
            DateDifference dateDifference = DateDifference.between(now, startDate);

            Format dateFormat = new SimpleDateFormat("dd/MM/yyyy");

            int year = dateDifference.years;
            int months = dateDifference.months;
            int days = dateDifference.days;

            int hour = now.get(Calendar.HOUR_OF_DAY);
            int min = now.get(Calendar.MINUTE);
            int sec = now.get(Calendar.SECOND);

            timerFragment.yearText.setText(String.valueOf(year));
            timerFragment.monthText.setText(String.valueOf(months));
            // The day count is split into weeks and leftover days, so 17 days shows 2 weeks and 3
            // days.
            timerFragment.weekText.setText(String.valueOf(days / 7));
            timerFragment.dayText.setText(String.valueOf(days%7));
            timerFragment.hourText.setText(String.valueOf(String.format("%02d", hour)));
            timerFragment.minuteText.setText(String.valueOf(String.format("%02d", min)));
            timerFragment.secondText.setText(String.valueOf(String.format("%02d", sec)));
            timerFragment.startDayText.setText(dateFormat.format(loveStartDate));

        } catch (Exception e){
            AppUtils.logException(e);
        }


    }


}
