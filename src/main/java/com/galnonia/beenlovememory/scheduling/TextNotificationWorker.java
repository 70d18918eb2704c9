package com.galnonia.beenlovememory.scheduling;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import app.notifications.NotificationHelper;

/** Shows a text quote pushed with APP_NOT_TEXT, now or at the time the message asked for. */
public class TextNotificationWorker extends RemoteNotificationWorker {

    public TextNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Only the notification differs; reading the input and reporting the result happen in
     * RemoteNotificationWorker.doWork.
     */
    @Override
    public void show(Context context, String message) {
        NotificationHelper.showRemoteTextNotification(context, message);
    }
}
