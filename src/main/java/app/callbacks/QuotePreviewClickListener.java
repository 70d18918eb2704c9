/*
 * Click handler for the quote preview screen, with the behaviour chosen by action. Action 0
 * vibrates and goes back. Actions 1, 2 and any other value vibrate, dismiss the storage-permission
 * dialog and log ALLOW, CANCEL or CLOSE. Action 1 also opens a follow-up dialog that leads to the
 * app's settings.
 */
package app.callbacks;

import android.view.View;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;

import app.memory.util.AppUtils;
import dialogs.DialogBuilder;

public final class QuotePreviewClickListener implements View.OnClickListener {
	public final QuotePreviewActivity activity;
	public final int action;

	public QuotePreviewClickListener(QuotePreviewActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		QuotePreviewActivity host = activity;
		switch (action) {
			case 0:
				AppUtils.vibrateShort(host.self);
				host.onBackPressed();
				return;
			case 1:
				// The tag is read once, so both events logged in this case carry the same value.
				String tag = host.tag;
				AppUtils.vibrateTick(host.self);
				host.storageDialog.dismiss();
				// If building or showing the settings dialog fails, the error is logged, and
				// STORAGE_DIALOG_ALLOW is still recorded afterwards.
				try {
					DialogBuilder builder = new DialogBuilder(host.self);
					builder.setCancelable(true);
					// The title string is formatted with the app name as its argument.
					builder.setTitle(host.getString(R.string.permission_open_settings_info_title, host.getResources().getString(R.string.app_name)));
					builder.setMessage(host.getString(R.string.permission_open_settings_info_msg));
					// The positive button's action is an f_2 of kind 5 bound to the host.
					builder.setPositiveButton(host.getString(R.string.open_settings), new androidx.biometric.f_2(5, host));
					// With no cancel listener, cancelling only closes the dialog and logs nothing.
					builder.setOnCancelListener(null);
					builder.create().show();
					AppUtils.logActivityEvent(host.analytics, tag, "PREVIEW_SCREEN", "OPEN_SETTINGS_DIALOG_SHOW");
				} catch (Exception e) {
					AppUtils.logException(e);
				}
				AppUtils.logActivityEvent(host.analytics, tag, "PREVIEW_SCREEN", "STORAGE_DIALOG_ALLOW");
				return;
			case 2:
				AppUtils.vibrateTick(host.self);
				host.storageDialog.dismiss();
				AppUtils.logActivityEvent(host.analytics, host.tag, "PREVIEW_SCREEN", "STORAGE_DIALOG_CANCEL");
				return;
			default:
				AppUtils.vibrateTick(host.self);
				host.storageDialog.dismiss();
				AppUtils.logActivityEvent(host.analytics, host.tag, "PREVIEW_SCREEN", "STORAGE_DIALOG_CLOSE");
				return;
		}
	}
}
