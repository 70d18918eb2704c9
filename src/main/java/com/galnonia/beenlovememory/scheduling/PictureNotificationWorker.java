package com.galnonia.beenlovememory.scheduling;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.memory.util.AppUtils;
import app.notifications.NotificationHelper;

/**
 * Shows a picture quote pushed with APP_NOT_IMAGE, now (expedited work) or at the time the message asked for (delayed work). The
 * message's JSON comes in the input KEY_WORK_REQUEST_NOTIFICATION_DATA.
 */
public class PictureNotificationWorker extends Worker {

    public static final String KEY_DATA = "KEY_WORK_REQUEST_NOTIFICATION_DATA";

    public PictureNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            String message = getInputData().getString(KEY_DATA);
            if (message == null || message.isEmpty()) {
                return Result.failure();
            }
            NotificationHelper.showRemoteImageNotification(getApplicationContext(), message);
            return Result.success();
        } catch (Exception e) {
            AppUtils.logException(e);
            return Result.failure();
        }
    }
}
