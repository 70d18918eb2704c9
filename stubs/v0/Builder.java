// Stand-in for androidx.core's NotificationCompat.Builder under a shrunk name: the content intent
// set as a field is applied when the notification is built.
package v0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class Builder extends NotificationCompat.Builder {
    public PendingIntent mContentIntent;

    public Builder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        if (mContentIntent != null) {
            setContentIntent(mContentIntent);
        }
        return super.build();
    }
}
