package com.galnonia.beenlovememory.scheduling;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import app.notifications.NotificationHelper;

/** Shows an article pushed with NEW_ARTICLE, now or at the time the message asked for. */
public class ArticleNotificationWorker extends RemoteNotificationWorker {

    public ArticleNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Only the notification differs; reading the input and reporting the result happen in
     * RemoteNotificationWorker.doWork.
     */
    @Override
    public void show(Context context, String message) {
        NotificationHelper.showRemoteArticleNotification(context, message);
    }
}
