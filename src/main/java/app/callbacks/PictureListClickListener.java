/*
 * Click handler for the picture quote list. Mode 0 acts as a back button. Any other mode is a
 * retry: it rechecks the network and stores the result in hasNetwork, then either reloads the
 * category behind the progress dialog or shows a no-network snackbar.
 */
package app.callbacks;

import android.view.View;

import app.memory.util.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;

public final class PictureListClickListener implements View.OnClickListener {

    public final PictureQuotesListActivity activity;
    public final int mode;

    public PictureListClickListener(PictureQuotesListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                AppUtils.vibrateShort(activity.activityInstance);
                activity.onBackPressed();
                break;
            default:
                AppUtils.vibrateShort(activity.activityInstance);
                // The network check result is saved on the activity before branching, so other
                // activity code sees the latest state.
                activity.hasNetwork = AppUtils.isNetworkAvailable(activity.activityInstance);
                if (activity.hasNetwork) {
                    // Hides the no-internet layout only when it exists and is visible, so an
                    // absent or hidden layout is left alone.
                    if (activity.noInternetLayout != null && activity.noInternetLayout.getVisibility() == View.VISIBLE)
                        views.ViewUtils.hide(activity.noInternetLayout);
                    // The progress dialog is shown before loadQuotesForCategory so the wait is
                    // covered from the start.
                    activity.progressDialog.show();
                    activity.loadQuotesForCategory();
                } else {
                    AppUtils.showSnackbar(activity.contentLayout, activity.noInternetLayout, activity.getString(R.string.no_data_network_msg), Snackbar.LENGTH_SHORT);
                }
                break;
        }

    }
}
