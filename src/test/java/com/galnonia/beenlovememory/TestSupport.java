package com.galnonia.beenlovememory;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.memory.util.AppPreferences;
import app.memory.util.BackgroundHelper;
import app.notifications.NotificationHelper;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the Robolectric tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Static singletons outlive Robolectric's per-test application, as they never would a process:
     * drop the preferences and WorkManager, so that the app starts them again on this one.
     */
    public static void freshProcess() throws Exception {
        AppPreferences.instance = null;
        NotificationHelper.prefs = null;
        // Both private WorkManagerImpl fields are cleared by reflection; getDeclaredField throws
        // if the library renames them.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main looper, 100 ms of its clock a step, until done holds (20 s of clock at most). */
    public static void waitUntil(BooleanSupplier done) {
        // At most 200 steps of 100 ms, 20 s of clock; the 25 ms real sleep gives background
        // threads time to post.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs what is due now, even when done held before the first step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether all work of the worker class (WorkManager tags work with its class name) has finished. */
    public static boolean workFinished(Context context, Class<?> worker) {
        try {
            // get() blocks until WorkManager answers.
            List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag(worker.getName()).get();
            // An empty list counts as unfinished, so work not yet enqueued never passes.
            return !work.isEmpty() && work.stream().allMatch(info -> info.getState().isFinished());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Restores lb.db from the Storage stand-in's db/db.zip, as the splash screen does on a first start. */
    public static void installDatabase(Context context) throws Exception {
        byte[] zip = Files.readAllBytes(Paths.get("stubs/storage-data/db/db.zip"));
        // mkdirs returns false when the directory exists; the result is ignored.
        new File(context.getApplicationInfo().dataDir, BackgroundHelper.DB_DIRECTORY).mkdirs();
        if (!BackgroundHelper.restoreDatabase(context.getApplicationContext(), zip)) {
            throw new IllegalStateException("lb.db not restored");
        }
        AppPreferences.getInstance(context).putBooleanPref("KEY_IS_DB_READY", true);
    }
}
