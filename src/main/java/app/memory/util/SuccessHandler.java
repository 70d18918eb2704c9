/*
 * Success listener that casts the task result to byte[] and hands it to the ByteArrayCallback. All
 * three mode branches behave the same, and a result that is not a byte[] throws
 * ClassCastException.
 */
package app.memory.util;

import tasks.SuccessListener;

public final class SuccessHandler implements SuccessListener {
    public final ByteArrayCallback callback;
    public final int mode;
    public SuccessHandler(ByteArrayCallback b, int x) {
        mode = x;
        callback = b;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (mode) {
            case 0: {
                callback.onBytesLoaded((byte[])o);
            }
            break;
            case 1: {
                callback.onBytesLoaded((byte[])o);
            }
            break;
            default: {
                callback.onBytesLoaded((byte[])o);
            }
        }
    }
}
