package com.galnonia.beenlovememory.scheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.memory.util.AppUtils;

/**
 * Receives the daily reminder alarms that NotificationHelper.scheduleDailyAlarm sets and hands the
 * work to DailyLocalReminderWorker, which reads a quote from the database and shows it.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The receiver only enqueues; the database read runs in the worker, outside
            // onReceive's short time limit.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DailyLocalReminderWorker.class).build();
            // The application context is passed so the receiver's short-lived context is not held.
            WorkManager.getInstance(context.getApplicationContext()).enqueue(request);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
