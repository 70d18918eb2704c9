/*
 * When the media scanner finishes a file, opens its content Uri from the quote preview activity
 * through an ACTION_VIEW intent.
 */
package app.callbacks;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galnonia.beenlovememory.activities.QuotePreviewActivity;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	public final QuotePreviewActivity activity;

	public ScanCompletedListener(QuotePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScanCompleted(String path, Uri uri) {
		QuotePreviewActivity host = activity;
		// The uri may be null if the scan failed; nothing is opened then.
		if (uri == null) {
			return;
		}
		// No MIME type or flags are set, so the system resolves a viewer from the Uri alone.
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		host.startActivity(intent);
	}
}
