/*
 * Handles taps inside the image credit dialog. Mode 0 closes the dialog; any other mode opens the
 * link saved in the activity's pendingText and posts a delayed task. Both paths vibrate first and
 * log an event under DETAIL_IMAGE_QUOTE.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import app.memory.util.AppUtils;
import app.tasks.TaskRunnable;

import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;

public final class CreditDialogClickListener2 implements View.OnClickListener {

    public final DetailQuoteImageActivity activity;
    public final Dialog dialog;
    public final int mode;

    public CreditDialogClickListener2(DetailQuoteImageActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                AppUtils.vibrateTick(activity.activity);
                dialog.dismiss();
                AppUtils.logActivityEvent(activity.analytics, activity.logTag, "DETAIL_IMAGE_QUOTE", "CREDIT_CLOSE");
                break;
            default:
                AppUtils.vibrateTick(activity.activity);
                AppUtils.openUrl(activity.activity, activity.pendingText);
                // Posts a TaskRunnable with code 15 and this listener, to run 1250 ms later. new
                // Handler() binds to the current thread's Looper, which the main thread has during
                // a click.
                new Handler().postDelayed(new TaskRunnable(15, this), 1250);
                AppUtils.logActivityEvent(activity.analytics, activity.logTag, "DETAIL_IMAGE_QUOTE", "CREDIT_OPEN_URL");
                break;
        }
    }
}
