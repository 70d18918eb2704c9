package androidx.emoji2.text;

import android.content.Context;

import com.galnonia.beenlovememory.activities.SplashScreenActivity;

import java.util.concurrent.Executors;

import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import app.memory.util.BitmapSaveCallback;
import app.memory.util.ByteArrayCallback;
import app.memory.util.DatabaseDownloadTask;
import app.notifications.NotificationHelper;
import tb.ResultCallback;

/**
 * Background task shared by several callers; kind picks the job: 7 retries a notification image
 * through the HTTP client after Glide failed (first = image path, second = the bitmap callback);
 * 8 downloads the quotes database again and restores it (first = result callback, second = its
 * name), giving the callback 111 for Firebase Storage, 222 for the image server and 0 on failure.
 */
public final class n_2 implements Runnable, ByteArrayCallback {
    public final Context context;
    public final Object first;
    public final Object second;
    public final int kind;

    public n_2(Context context, Object first, Object second, int kind) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 7:
                    // The order is swapped against the fields: the callback (second) comes before
                    // the image path (first).
                    NotificationHelper.INSTANCE.loadOkHttpImage(context, (BitmapSaveCallback) second, (String) first);
                    break;
                case 8:
                    // Runs on the current thread; the downloaded bytes come back through
                    // onBytesLoaded on this same object.
                    new DatabaseDownloadTask((String) second, this, 1).run();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /** The database zip from Storage, or null when it could not be downloaded (kind 8). */
    @Override
    public void onBytesLoaded(final byte[] file) {
        // A new executor for each call, so the restore and the server download never block the
        // caller of onBytesLoaded.
        Executors.newSingleThreadExecutor().execute(() -> {
            // Stays 0 when neither copy can be restored.
            long result = 0L;
            try {
                // The Storage copy is tried first; the server is asked only when those bytes are
                // null or fail to restore.
                if (file != null && BackgroundHelper.restoreDatabase(context, file)) {
                    result = SplashScreenActivity.SOURCE_STORAGE;
                } else {
                    // With second = "quotes", the path is db/quotes.zip under the base URL.
                    byte[] spacesFile = SplashScreenActivity.downloadFromServer(AppUtils.buildBaseUrl("db/" + second + ".zip"));
                    if (spacesFile != null && BackgroundHelper.restoreDatabase(context, spacesFile)) {
                        result = SplashScreenActivity.SOURCE_SPACES;
                    }
                }
            } catch (Throwable e) {
                // restoreDatabase throws an Error for unreadable bytes.
                AppUtils.logException(new Exception(e));
                // A throw in either attempt reports 0, even if the Storage attempt had been made
                // before.
                result = 0L;
            }
            ((ResultCallback) first).onResult(result);
        });
    }
}
