/*
 * Scan-completion callback with empty bodies; onScanCompleted ignores the path and uri it
 * receives.
 */
package app.memory.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
