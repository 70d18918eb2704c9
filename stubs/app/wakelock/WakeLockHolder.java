// Stand-in for play-services' counted wake lock (library internals reached only by the wake-lock
// timeout case of TaskRunnable): counts holds on a PowerManager wake lock.
package app.wakelock;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public int count;
    private final PowerManager.WakeLock wakeLock;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        this.wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    public void releaseOnce() {
        synchronized (lock) {
            if (count > 0) {
                count--;
            }
            if (count == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public void releaseAll() {
        synchronized (lock) {
            count = 0;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
