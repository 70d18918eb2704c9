package pa;

import com.bumptech.glide.Glide;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;

import app.memory.util.AppUtils;

/**
 * Background job picked by type. 6: fetches the tapped online photo (host is the
 * OnlinePhotosListActivity, arg its URL) into the image cache, then hands the photo back to the
 * caller through OnlinePhotosListActivity.finishWithResult on the main thread.
 */
public final class g_2 implements Runnable {
    public final Object host;
    public final int type;
    public final Object arg;

    public g_2(Object host, int type, Object arg) {
        this.host = host;
        this.type = type;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            case 6:
                // For type 6, host must be an OnlinePhotosListActivity and arg a URL String.
                final OnlinePhotosListActivity activity = (OnlinePhotosListActivity) host;
                try {
                    // Blocks until the download finishes; Glide allows this get() only off the
                    // main thread.
                    Glide.with(activity.getApplicationContext()).downloadOnly().load((String) arg).submit().get();
                    // The result is handed back on the main thread, because it finishes the
                    // activity.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OnlinePhotosListActivity.finishWithResult(activity);
                        }
                    });
                } catch (Exception e) {
                    AppUtils.logException(e);
                    // On failure the screen stays open: its progress dialog is closed and an error
                    // is shown.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.dismissSafely(activity.progressDialog);
                            AppUtils.showSnackbar(activity.rootLayout, activity.photosRecycler, activity.getString(R.string.error_msg), -1);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
