/*
 * Runnable that finishes a quote image save. Action 0 only posts action 1 one second later. The
 * other action reports the save, shows the view button and saved label, and dismisses the preview
 * dialog. It then has the media scanner index the saved file and, if the rating prompt is on,
 * posts the review task one second later.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.os.Handler;
import android.view.View;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;

import app.memory.util.AppUtils;
import app.memory.util.MediaScanListener;

public final class QuotePreviewTask implements Runnable {
	public final QuotePreviewActivity activity;
	public final int action;

	public QuotePreviewTask(QuotePreviewActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void run() {
		QuotePreviewActivity host = activity;
		switch (action) {
			case 0:
				int updateState = QuotePreviewActivity.inAppUpdateNeedsCompletion;
				// new Handler() binds to the calling thread's Looper, so this must run on a thread
				// that has one, such as the main thread.
				new Handler().postDelayed(new QuotePreviewTask(host, 1), 1000L);
				return;
			default:
				AppUtils.showSnackbar(host.rootLayout, host.previewImage, host.getString(R.string.saved_in_gallery_toast), -1);
				host.viewButton.setVisibility(View.VISIBLE);
				host.savedText.setVisibility(View.VISIBLE);
				AppUtils.dismissSafely(host.previewDialog);
				QuotePreviewActivity ctx = host.self;
				// host.savedFile must be set by now; its absolute path is the only file scanned.
				String[] paths = new String[]{host.savedFile.getAbsolutePath()};
				try {
					// No MIME types are passed. A MediaScanListener gets the completion, and scan
					// errors are logged rather than thrown.
					MediaScannerConnection.scanFile(ctx, paths, null, new MediaScanListener());
				} catch (Exception e) {
					AppUtils.logException(e);
				}
				if (host.showRatingPrompt) new Handler().postDelayed(new QuotePreviewRatingTask(host, 0), 1000L);
				return;
		}
	}
}
