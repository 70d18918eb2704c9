// Stand-in for androidx.core's NotificationCompat.BigPictureStyle under its shrunk name: the picture
// (e), summary text (c, set when d), expanded title (b) and d() (bigLargeIcon(null)) are applied
// when the style is applied to the notification.
package v0;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.graphics.drawable.IconCompat;

public class q_2 extends BigPictureStyle {
    /** mBigContentTitle */
    public CharSequence b;
    /** mSummaryText */
    public CharSequence c;
    /** mSummaryTextSet */
    public boolean d;
    /** mPictureIcon */
    public IconCompat e;

    /** bigLargeIcon(null) */
    public void d() {
        clearBigLargeIcon();
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        if (e != null) {
            mPictureIcon = e;
        }
        if (d) {
            mSummaryText = c;
            mSummaryTextSet = true;
        }
        if (b != null) {
            mBigContentTitle = b;
        }
        super.apply(builder);
    }
}
