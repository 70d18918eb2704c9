// Stand-in for androidx.core's NotificationCompat.BigPictureStyle under a shrunk name: the picture,
// texts and large-icon choice set as fields are applied when the style is applied to a notification.
package v0;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

public class BigPictureStyle extends NotificationCompat.BigPictureStyle {
    public IconCompat mPictureIcon;
    public CharSequence mSummaryText;
    public boolean mSummaryTextSet;
    public CharSequence mBigContentTitle;
    public boolean clearLargeIcon;

    /** bigLargeIcon(null): the large icon is hidden when the notification is expanded. */
    public void clearBigLargeIcon() {
        clearLargeIcon = true;
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        if (mPictureIcon != null && mPictureIcon.getType() == IconCompat.TYPE_BITMAP) {
            bigPicture(mPictureIcon.getBitmap());
        }
        if (clearLargeIcon) {
            bigLargeIcon((android.graphics.Bitmap) null);
        }
        if (mSummaryTextSet) {
            setSummaryText(mSummaryText);
        }
        if (mBigContentTitle != null) {
            setBigContentTitle(mBigContentTitle);
        }
        super.apply(builder);
    }
}
