/*
 * Cancels the notification whose id the dismiss intent carries, and logs any failure instead of
 * letting the receiver throw.
 */
package receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.memory.util.AppUtils;

/** The DISMISS button of a video notification: removes the notification named in the intent. */
public class VideoDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // -1 is the default when the intent has no notificationId extra, so such an intent
            // cancels nothing.
            int notificationId = intent.getIntExtra("notificationId", -1);
            if (notificationId != -1) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.cancel(notificationId);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
