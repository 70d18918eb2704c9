/*
 * Callback receiving a saved Bitmap together with the file name used.
 */
package app.memory.util;

import android.graphics.Bitmap;

public interface BitmapSaveCallback {
    void onBitmapSaved(Bitmap bitmap, String fileName);
}
