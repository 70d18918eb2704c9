/*
 * Failure listener that reports a failed download and ignores the exception itself. Modes 0 and 1
 * pass null to a ByteArrayCallback target. Any other mode casts target to SideMenuActivity and
 * calls loadPicCategory1(null), then loadPicCategory2(null). The target's type must match the
 * mode, or the cast throws.
 */
package app.memory.util;

import com.galnonia.beenlovememory.activities.SideMenuActivity;

import tasks.FailureListener;

public final class FailureHandler implements FailureListener {
    public final int mode;
    public final Object target;

    public FailureHandler(int m, Object callback) {
        mode = m;
        target = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (mode) {
            case 0: {
                ((ByteArrayCallback) target).onBytesLoaded(null);
            }
            break;
            case 1: {
                ((ByteArrayCallback) target).onBytesLoaded(null);
            }
            break;
            default: {
                ((SideMenuActivity) target).loadPicCategory1(null);
                ((SideMenuActivity) target).loadPicCategory2(null);
            }
        }
    }
}
