/*
 * Receives downloaded bytes: SuccessHandler passes the data here and FailureHandler passes null.
 */
package app.memory.util;

public interface ByteArrayCallback {
    void onBytesLoaded(byte[] file);
}
