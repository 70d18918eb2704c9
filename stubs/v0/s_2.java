// Stand-in for androidx.core's NotificationCompat.Builder under its shrunk name: the shrunk calls hand
// on to the real builder; the small icon (s.icon), priority (j) and content intent (g) set as fields
// are applied when the notification is built.
package v0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class s_2 extends Builder {
    /** The notification being built (mNotification); its icon is the small icon. */
    public final Notification s = new Notification();
    /** mPriority */
    public int j;
    /** mContentIntent */
    public PendingIntent g;

    public s_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** limitCharSequenceLength */
    public static CharSequence c(CharSequence text) {
        return Builder.limitCharSequenceLength(text);
    }

    /** setAutoCancel */
    public s_2 d(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    /** setContentText */
    public s_2 e(CharSequence text) {
        setContentText(text);
        return this;
    }

    /** setContentTitle */
    public s_2 f(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** setDefaults */
    public s_2 g(int defaults) {
        setDefaults(defaults);
        return this;
    }

    /** setLargeIcon */
    public s_2 h(Bitmap icon) {
        setLargeIcon(icon);
        return this;
    }

    /** setStyle */
    public s_2 i(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    /** setStyle, for the big-text style. */
    public s_2 i(r_2 style) {
        setStyle(style.toStyle());
        return this;
    }

    /** build */
    public Notification b() {
        return build();
    }

    @Override
    public Notification build() {
        if (s.icon != 0) {
            setSmallIcon(s.icon);
        }
        // Priority always comes from j, so an earlier setPriority call is overridden; left unset,
        // j is 0, which is PRIORITY_DEFAULT.
        setPriority(j);
        if (g != null) {
            mContentIntent = g;
        }
        return super.build();
    }
}
