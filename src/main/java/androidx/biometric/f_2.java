/*
 * For type 5 the button starts the system app-details settings page, logs that step and closes the
 * dialog.
 */
package androidx.biometric;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.galnonia.beenlovememory.activities.QuotePreviewActivity;

import app.memory.util.AppUtils;

/**
 * Dialog button listener; type 5 opens the app's system settings page from the quote preview, so
 * the user can grant the storage permission there.
 */
public final class f_2 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public f_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other type leaves the dialog as it is.
        if (type != 5) {
            return;
        }
        QuotePreviewActivity activity = (QuotePreviewActivity) target;
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: scheme with this app's own package name selects its details page rather
            // than a list of apps.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            // Logged only when startActivity did not throw.
            AppUtils.logActivityEvent(activity.analytics, activity.tag, "PREVIEW_SCREEN", "OPEN_SETTINGS");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // Runs even when the settings page could not be opened, since the failure was only logged.
        dialog.dismiss();
    }
}
