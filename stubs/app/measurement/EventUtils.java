// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// Value checks for event parameters.
package app.measurement;

import android.os.Bundle;

import java.util.function.Consumer;

public class EventUtils {
    /** Keeps strings, numbers and booleans as they are; anything else has no value. */
    public Object normalizeValue(Object value, String key) {
        if (value instanceof String || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        return null;
    }

    public void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value != null) {
            bundle.putString(key, String.valueOf(value));
        }
    }

    /** Hands value to receiver as a bundle under "r", when the receiver takes bundles. */
    public void returnString(String value, Object receiver) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        if (receiver instanceof Consumer) {
            ((Consumer<Bundle>) receiver).accept(bundle);
        }
    }
}
