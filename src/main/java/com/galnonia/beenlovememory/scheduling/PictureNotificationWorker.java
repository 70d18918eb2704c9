package com.galnonia.beenlovememory.scheduling;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import app.notifications.NotificationHelper;

/** Shows a picture quote pushed with APP_NOT_IMAGE, now or at the time the message asked for. */
public class PictureNotificationWorker extends RemoteNotificationWorker {

    public PictureNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Only the notification differs; reading the input and reporting the result happen in
     * RemoteNotificationWorker.doWork.
     */
    @Override
    public void show(Context context, String message) {
        NotificationHelper.showRemoteImageNotification(context, message);
    }
}
