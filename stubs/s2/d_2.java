// Stand-in for WorkManager's Constraints under its shrunk name (the newer all-fields constructor):
// builds the real Constraints. The network type comes as the enum's ordinal + 1 (2 is CONNECTED);
// a delay of -1 means not set.
package s2;

import android.os.Build;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.Constraints;
import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;

public class d_2 {
    public final Constraints constraints;

    public d_2(int networkType, boolean requiresCharging, boolean requiresDeviceIdle,
               boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
               long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis,
               Set<?> contentUriTriggers) {
        Constraints.Builder builder = new Constraints.Builder();
        NetworkType[] types = NetworkType.values();
        builder.setRequiredNetworkType(networkType >= 1 && networkType <= types.length
                ? types[networkType - 1] : NetworkType.NOT_REQUIRED);
        builder.setRequiresCharging(requiresCharging);
        // Below API 23 the idle flag is dropped here, and below API 24 the content-trigger delays
        // and URIs too; the real Constraints.Builder setters for them are only marked as needing
        // API 23 and 24.
        if (Build.VERSION.SDK_INT >= 23) {
            builder.setRequiresDeviceIdle(requiresDeviceIdle);
        }
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
        if (Build.VERSION.SDK_INT >= 24) {
            if (contentTriggerUpdateDelayMillis >= 0) {
                builder.setTriggerContentUpdateDelay(contentTriggerUpdateDelayMillis, TimeUnit.MILLISECONDS);
            }
            if (contentTriggerMaxDelayMillis >= 0) {
                builder.setTriggerContentMaxDelay(contentTriggerMaxDelayMillis, TimeUnit.MILLISECONDS);
            }
            if (contentUriTriggers != null) {
                for (Object trigger : contentUriTriggers) {
                    if (trigger instanceof ContentUriTriggers.Trigger) {
                        ContentUriTriggers.Trigger t = (ContentUriTriggers.Trigger) trigger;
                        builder.addContentUriTrigger(t.getUri(), t.shouldTriggerForDescendants());
                    }
                }
            }
        }
        this.constraints = builder.build();
    }
}
