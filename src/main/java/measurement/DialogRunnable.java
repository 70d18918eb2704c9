package measurement;

import android.app.Activity;
import android.app.Dialog;

import app.memory.util.AppUtils;

/**
 * Delayed dialog step; kind 22 closes the rating progress dialog and the screen's loading dialog.
 */
public final class DialogRunnable implements Runnable {
    public final Activity activity;
    public final Dialog dialog;
    public final int kind;

    /**
     * Runs after a delay, so the activity may already be finishing when run() is called.
     */
    public DialogRunnable(Activity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // The screen may have closed during the delay; a dialog cannot be shown then.
            if (activity.isFinishing()) {
                return;
            }
            // The shared progress dialog may be unset or already closed; it is dismissed only
            // while showing.
            if (AppUtils.progressDialog != null && AppUtils.progressDialog.isShowing()) {
                AppUtils.progressDialog.dismiss();
            }
            // Every caller hands on its screen's loading spinner, which is closed here, not shown.
            AppUtils.dismissSafely(dialog);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
