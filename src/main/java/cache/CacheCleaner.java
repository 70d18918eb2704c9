package cache;

import com.bumptech.glide.Glide;

import app.memory.util.AppUtils;

/** Clears Glide's disk cache on its own thread (the disk cache may not be cleared on the main thread). */
public final class CacheCleaner extends Thread {
    public final Glide glide;

    public CacheCleaner(Glide glide) {
        // The thread is named so it can be recognised in thread dumps.
        super("image-cache-cleaner");
        this.glide = glide;
    }

    @Override
    public void run() {
        // A failure is only logged, and the thread ends either way.
        try {
            glide.clearDiskCache();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
