// Compile-level stand-in for the precondition and storage-key helpers of the merged library cases
// (Firestore's Preconditions/Logger and the consent SDK's storage-key parser), under a shrunk name.
package helpers;

import android.content.Context;
import android.util.Log;

import consent.StorageKey;

public final class ViewUtils extends checks.ViewUtils {

    private ViewUtils() {
    }

    public static void checkArgument(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    public static void logError(String format, Object... args) {
        Log.e("Firestore", String.format(format, args));
    }

    /**
     * The preference file and key a consent value is written to: the default preference file,
     * where the IAB consent strings live.
     */
    public static StorageKey parseStorageKey(Context context, String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        return new StorageKey(context.getPackageName() + "_preferences", key);
    }
}
