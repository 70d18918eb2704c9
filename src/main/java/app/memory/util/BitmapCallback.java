/*
 * Single-method callback through which a loaded Bitmap reaches its caller.
 */
package app.memory.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
