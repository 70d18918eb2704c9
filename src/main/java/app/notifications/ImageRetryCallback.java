/*
 * Handles the result of loading a picture for an image notification. A loaded bitmap goes straight
 * to NotificationHelper.showImageNotification. A null bitmap is retried once per picture: the
 * picture id is kept in preferences under KEY_IMAGE_NOT_FAILED_ID, and a first failure schedules
 * PictureNotificationWorker 5 to 29 minutes later, or at a stored fallback time, with the payload
 * tagged FAILED_IMAGE. A repeat failure for the stored id calls saveImageState instead, and both
 * null-bitmap paths log an event.
 */
package app.notifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.galnonia.beenlovememory.models.Picture;
import com.galnonia.beenlovememory.scheduling.MyFirebaseMessagingService;
import com.galnonia.beenlovememory.scheduling.PictureNotificationWorker;

import java.util.Calendar;
import java.util.Random;

import org.json.JSONObject;

import app.memory.util.AppUtils;
import app.memory.util.BitmapSaveCallback;

public final class ImageRetryCallback implements BitmapSaveCallback {
    public final Context context;
    public final String title;
    public final String caption;
    public final String notType;
    public final Picture picture;
    public final String payload;

    public ImageRetryCallback(Context context, String title, String caption, String notType, Picture picture, String payload) {
        this.context = context;
        this.title = title;
        this.caption = caption;
        this.notType = notType;
        this.picture = picture;
        this.payload = payload;
    }

    @Override
    public final void onBitmapSaved(Bitmap bitmap, String key) {
        Context context = this.context;
        String title = this.title;
        String caption = this.caption;
        String notType = this.notType;
        Picture picture = this.picture;
        String payload = this.payload;

        try {
            Bundle deliveryExtras;

            if (bitmap != null) {
                NotificationHelper.showImageNotification(context, title, caption, notType, picture, bitmap);
            } else {

                // Preferences are reloaded before the stored failed id and fallback time are read.
                NotificationHelper.prefs = NotificationHelper.getPrefs(context);

                String existingFailedId = NotificationHelper.prefs.getStringPref("KEY_IMAGE_NOT_FAILED_ID", "");

                String currentId = String.valueOf(picture.getId());

                // Retry a failed image once; a second failure for the same id gives up.
                if (!existingFailedId.trim().equals(currentId.trim())) {
                    // With "" stored and picture id 42, the ids differ, a retry is scheduled and
                    // "42" saved; the next null result for picture 42 matches and goes to the
                    // other branch.
                    int min = 5;
                    int max = 30;
                    int delay = new Random().nextInt(max - min) + min;

                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MINUTE, delay);
                    String timePart = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
                    if (!MyFirebaseMessagingService.isWithinAllowedHours(cal)) {
                        // Outside the allowed hours the stored KEY_PENDING_IMAGE_NOT_TIME is used,
                        // defaulting to 20:15.
                        timePart = NotificationHelper.prefs.getStringPref("KEY_PENDING_IMAGE_NOT_TIME", "20:15");

                    }

                    try {
                        JSONObject jsonObject = new JSONObject(payload);
                        jsonObject.put("PENDING_INFO", "FAILED_IMAGE");
                        payload = jsonObject.toString();
                        NotificationHelper.scheduleDelayedWork(timePart, payload, context, PictureNotificationWorker.class);

                        // The id is saved only after scheduling succeeds; if parsing or scheduling
                        // throws, it is not saved, so the next failure for this picture retries
                        // again.
                        NotificationHelper.prefs.putStringPref("KEY_IMAGE_NOT_FAILED_ID", currentId);

                        deliveryExtras = new Bundle();
                        deliveryExtras.putString("NOT_TYPE", notType);
                        deliveryExtras.putString("IMAGE_LOAD", NotificationHelper.notificationId + "_RETRY");
                        deliveryExtras.putString("SHOW", NotificationHelper.contentType + "_FALSE");
                        NotificationHelper.logEvent(context, deliveryExtras);

                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                } else {
                    // The stored id is left in place, so later failures for the same picture keep
                    // landing here.
                    NotificationHelper.saveImageState(context, picture);

                    deliveryExtras = new Bundle();
                    deliveryExtras.putString("NOT_TYPE", notType);
                    deliveryExtras.putString("IMAGE_LOAD", NotificationHelper.notificationId + "_FAIL_FULL");
                    deliveryExtras.putString("SHOW", NotificationHelper.contentType + "_FALSE");
                    NotificationHelper.logEvent(context, deliveryExtras);
                }

            }
        } catch (Exception e) {
            // Any Exception from either branch is only logged.
            AppUtils.logException(e);
        }
    }
}
