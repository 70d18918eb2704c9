package prefetch;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.util.concurrent.TimeUnit;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;

/**
 * Background warm-up for a launch that skipped the splash screen: loads the app's preferences and
 * puts the love counter's own pictures (background and the two avatars) into the image cache, so
 * the home screen shows them without waiting.
 */
public final class PrefetchTask implements Runnable {
    private static final String[] IMAGE_KEYS = {"KEY_LOVE_USER_BG", "KEY_LEFT_IMG_PATH", "KEY_RIGHT_IMG_PATH"};

    public final Context context;
    public final int type;

    public PrefetchTask(Context context, int type) {
        // The application context is kept so a screen is not held by this background task.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            AppPreferences prefs = AppPreferences.getInstance(context);
            for (String key : IMAGE_KEYS) {
                String path = prefs.getStringPref(key, "");
                // Pictures the user never set are skipped.
                if (path == null || path.isEmpty()) {
                    continue;
                }
                // Glide's get() must run off the main thread, so this task is meant for a
                // background thread.
                FutureTarget<?> target = Glide.with(context).load(path).submit();
                try {
                    // Each picture waits at most 10 seconds, 30 in all, so one slow source cannot
                    // hold the thread.
                    target.get(10, TimeUnit.SECONDS);
                } catch (Exception e) {
                    // A failed picture is logged and the rest are still loaded.
                    AppUtils.logException(e);
                } finally {
                    // Releases the request; the loaded copy stays in Glide's cache.
                    Glide.with(context).clear(target);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
