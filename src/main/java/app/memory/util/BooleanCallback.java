/*
 * Single-method callback carrying one boolean result back to its caller.
 */
package app.memory.util;

public interface BooleanCallback {
    void onBooleanResult(boolean result);
}
