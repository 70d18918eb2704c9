package com.galnonia.beenlovememory.scheduling;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.memory.util.AppUtils;

/**
 * Shows a pushed message now (expedited work) or at the time the message asked for (delayed work).
 * The message's JSON comes in the input KEY_WORK_REQUEST_NOTIFICATION_DATA; each subclass shows its
 * own kind of notification.
 */
public abstract class RemoteNotificationWorker extends Worker {

    public static final String KEY_DATA = "KEY_WORK_REQUEST_NOTIFICATION_DATA";

    public RemoteNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /** Shows the message's notification. */
    public abstract void show(Context context, String message);

    @NonNull
    @Override
    public Result doWork() {
        try {
            String message = getInputData().getString(KEY_DATA);
            // A missing or empty message cannot be shown, and failure ends the work with no retry.
            if (message == null || message.isEmpty()) {
                return Result.failure();
            }
            // show receives the application context, so it must not depend on an activity.
            show(getApplicationContext(), message);
            return Result.success();
        } catch (Exception e) {
            // An exception from show is logged and turned into failure rather than escaping the
            // worker.
            AppUtils.logException(e);
            return Result.failure();
        }
    }
}
