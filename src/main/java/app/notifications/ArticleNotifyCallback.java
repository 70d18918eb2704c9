/*
 * Finishes an article notification once its image load reports back. With a bitmap, it shows the
 * picture in a big-picture style and builds a tap intent that opens MainActivity with the article
 * id and serve URL. It then posts the notification under a fresh id, calls playAlertSound, records
 * the article id as received and logs a delivery event. With a null bitmap it posts nothing: it
 * schedules the article again through ArticleNotificationWorker, 5 to 29 minutes later or at a
 * stored fallback time, and logs it as pending. Any Exception raised is caught and logged, so
 * callers never see a failure.
 */
package app.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.scheduling.ArticleNotificationWorker;
import com.galnonia.beenlovememory.scheduling.MyFirebaseMessagingService;

import androidx.core.app.NavUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONObject;

import v0.BigPictureStyle;
import v0.Builder;

import androidx.core.content.ContextCompat;

import app.memory.util.AppUtils;
import app.memory.util.BitmapSaveCallback;

public final class ArticleNotifyCallback implements BitmapSaveCallback {
    public final Context context;
    public final Builder builder;
    public final String title;
    public final String summary;
    public final String articleId;
    public final NotificationManager notificationManager;
    public final String notType;
    public final String payload;

    public ArticleNotifyCallback(Context context, Builder builder, String title, String summary, String articleId,
                          NotificationManager notificationManager, String notType, String payload) {
        this.context = context;
        this.builder = builder;
        this.title = title;
        this.summary = summary;
        this.articleId = articleId;
        this.notificationManager = notificationManager;
        this.notType = notType;
        this.payload = payload;
    }

    /**
     * A null bitmap takes the rescheduling branch; serveUrl is only used when a bitmap arrived, in
     * the tap intent and in the logged extras.
     */
    @Override
    public final void onBitmapSaved(Bitmap bitmap, String serveUrl) {
        // Fields are copied into locals; payload is reassigned below, so the field keeps the
        // untagged JSON if this callback runs again.
        Builder builder = this.builder;
        String title = this.title;
        String summary = this.summary;
        String articleId = this.articleId;
        NotificationManager notificationManager = this.notificationManager;
        String payload = this.payload;
        Context context = this.context;
        String notType = this.notType;

        try {
            Bundle deliveryExtras;
            if (bitmap != null) {
                // This one id serves as the notification id, the NOT_ID intent extra and the
                // PendingIntent request code, so different articles get distinct pending intents.
                int notifyId = NotificationHelper.nextNotificationId(context, NotificationHelper.prefs);
                BigPictureStyle style = new BigPictureStyle();
                // The picture is the loaded bitmap, wrapped as a bitmap icon.
                IconCompat icon = IconCompat.createWithBitmap(bitmap);
                style.mPictureIcon = icon;
                style.clearBigLargeIcon();

                style.mSummaryText = Builder.limitCharSequenceLength(title);
                style.mSummaryTextSet = true;
                style.mBigContentTitle = Builder.limitCharSequenceLength(summary);

                builder.setStyle(style);
                builder.setLargeIcon(bitmap);

                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("ARTICLE_ID", articleId);
                intent.putExtra("TYPE", "ARTICLE");
                intent.putExtra("NOT_ID", notifyId);
                intent.putExtra("SERVE_URL", serveUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ArrayList<Intent> listOfIntents = new ArrayList<>();
                ComponentName newTask = new ComponentName(context, MainActivity.class);

                Intent mainIntent;
                // i stays 0, so each parent found is inserted at the front, leaving the list
                // ordered from the root-most parent down.
                int i = listOfIntents.size();

                // Walk up the declared parent activities of MainActivity.
                try {
                    while((mainIntent = NavUtils.getParentActivityIntent(context, newTask)) != null) {
                        listOfIntents.add(i, mainIntent);
                        newTask = mainIntent.getComponent();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                    // A parent that cannot be resolved aborts the whole branch here; the outer
                    // catch logs it and no notification is posted.
                    throw new IllegalArgumentException(e);
                }

                listOfIntents.add(intent);
                // FLAG_IMMUTABLE is required for pending intents on Android 12 and later;
                // FLAG_UPDATE_CURRENT refreshes the extras if a pending intent with this request
                // code already exists.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.mContentIntent = pendingIntent;

                notificationManager.notify(notifyId, builder.build());
                NotificationHelper.playAlertSound(context);

                NotificationHelper.markReceivedId(articleId, "KEY_ARTICLE_NOTIFICATION_RECEIVED_IDS", context);

                // 0 is PackageManager.PERMISSION_GRANTED; the check only records the state for
                // logging, after the notification has already been posted.
                boolean areNotificationsEnabled = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;

                deliveryExtras = new Bundle();
                deliveryExtras.putString("NOT_TYPE", notType);
                // NOT_ID here is the shared NotificationHelper.notificationId string, not the
                // numeric notifyId used above.
                deliveryExtras.putString("NOT_ID", NotificationHelper.notificationId);
                deliveryExtras.putString("SHOW", "ARTICLE_TRUE");
                deliveryExtras.putString("SERVE_URL", serveUrl);
                deliveryExtras.putString("HAS_NOT_PERM", areNotificationsEnabled ? "TRUE" : "FALSE");

                NotificationHelper.logEvent(context, deliveryExtras);

            } else {

                NotificationHelper.prefs = NotificationHelper.getPrefs(context);

                int min = 5;
                int max = 30;
                // nextInt(25) gives 0 to 24, so delay is 5 to 29 minutes; with 10 drawn at 14:50
                // the time string becomes "15:5", since minutes are not zero-padded.
                int delay = new Random().nextInt(max - min) + min;

                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MINUTE, delay);
                String timePart = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
                // When isWithinAllowedHours rejects the shifted time, the stored
                // KEY_PENDING_ARTICLE_NOT_TIME is used instead, defaulting to 10:15.
                if (!MyFirebaseMessagingService.isWithinAllowedHours(cal)) {
                    timePart = NotificationHelper.prefs.getStringPref("KEY_PENDING_ARTICLE_NOT_TIME", "10:15");

                }

                try {
                    // A payload that is not valid JSON is logged and nothing is scheduled, but the
                    // pending event below is still logged.
                    JSONObject jsonObject = new JSONObject(payload);
                    jsonObject.put("PENDING_INFO", "FAILED_ARTICLE");
                    payload = jsonObject.toString();
                    NotificationHelper.scheduleDelayedWork(timePart, payload, context, ArticleNotificationWorker.class);

                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                boolean areNotificationsEnabled = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;

                deliveryExtras = new Bundle();
                deliveryExtras.putString("NOT_TYPE", notType);
                deliveryExtras.putString("SET_PENDING", NotificationHelper.notificationId + "_TRUE");
                deliveryExtras.putString("SHOW", "ARTICLE_FALSE");
                deliveryExtras.putString("HAS_NOT_PERM", areNotificationsEnabled ? "TRUE" : "FALSE");

                NotificationHelper.logEvent(context, deliveryExtras);

            }
        } catch (Exception e) {
            // Any Exception from either branch ends here and is only logged.
            AppUtils.logException(e);
        }
    }
}
