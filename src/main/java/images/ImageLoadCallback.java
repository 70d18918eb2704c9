/*
 * Called with the result of a thumbnail load for a notification whose builder was set up earlier,
 * including its content intent if a WATCH button is wanted. All the steps share one try block. If
 * any step throws, the later ones are skipped: the notification is not posted, no sound plays and
 * the id is not marked.
 */
package images;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import app.memory.util.AppUtils;
import app.memory.util.BitmapCallback;
import app.notifications.NotificationHelper;
import receivers.VideoDismissReceiver;

/**
 * Finishes a video notification once its thumbnail has loaded: shows the thumbnail (when it
 * loaded), adds the WATCH and DISMISS buttons, posts the notification, plays the alert sound and
 * marks the video id as received.
 */
public final class ImageLoadCallback implements BitmapCallback {
    public final Context context;
    public final NotificationCompat.Builder builder;
    public final String message;
    public final String title;
    public final NotificationManager notificationManager;
    public final int notificationId;
    public final String videoId;

    public ImageLoadCallback(Context context, NotificationCompat.Builder builder, String message, String title,
                             NotificationManager notificationManager, int notificationId, String videoId) {
        this.context = context;
        this.builder = builder;
        this.message = message;
        this.title = title;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.videoId = videoId;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        try {
            // A null bitmap means the thumbnail did not load, and the notification is still posted
            // without a picture.
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
                builder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle(title)
                        .setSummaryText(message));
            }
            Intent dismissIntent = new Intent(context, VideoDismissReceiver.class);
            dismissIntent.putExtra("notificationId", notificationId);
            // notificationId is used as the request code, so each notification gets its own
            // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when that id is reused.
            PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, notificationId, dismissIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The body's tap intent (open the video) also serves the WATCH button.
            PendingIntent watchIntent = builder.build().contentIntent;
            // With no content intent on the builder, only the DISMISS button is added.
            if (watchIntent != null) {
                builder.addAction(android.R.drawable.ic_menu_view, "WATCH", watchIntent);
            }
            builder.addAction(android.R.drawable.ic_delete, "DISMISS", dismissPendingIntent);
            // Built again after the actions were added, so the posted notification carries both
            // buttons.
            notificationManager.notify(notificationId, builder.build());

            // Runs only after notify returned without throwing.
            NotificationHelper.playAlertSound(context);
            NotificationHelper.markReceivedId(videoId, "VIDEO_RECEIVED_TOPICS", context.getApplicationContext());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
