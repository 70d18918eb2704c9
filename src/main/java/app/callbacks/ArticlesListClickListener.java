/*
 * Handles taps on the articles list screen, with the constructor's mode choosing the action: mode
 * 0 vibrates and goes back, and every other mode vibrates and then either reloads the articles
 * when the network is available or shows a snackbar with the no_data_network_msg text.
 */
package app.callbacks;

import android.view.View;

import app.memory.util.AppUtils;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.ArticlesListActivity;

import views.ViewUtils;

public final class ArticlesListClickListener implements View.OnClickListener {

    public final int mode;
    public final ArticlesListActivity activity;

    public ArticlesListClickListener(ArticlesListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero mode takes the default branch, so every mode but 0 acts as the reload
        // action.
        switch (mode) {

            case 0: {
                AppUtils.vibrateShort(activity.activity);
                activity.onBackPressed();
                break;
            }

            default: {
                AppUtils.vibrateShort(activity.activity);
                //Check network connectivity
                if (AppUtils.isNetworkAvailable(activity.activity)){
                    //Hide the network layout
                    if (activity.noInternetLayout != null && activity.noInternetLayout.getVisibility() == View.VISIBLE){
                        // The offline layout is hidden only when it exists and is still visible,
                        // before the reload starts.
                        ViewUtils.hide(activity.noInternetLayout);
                    }

                    activity.loadArticles();
                }
                else {
                    AppUtils.showSnackbar(activity.mainLayout, activity.noInternetLayout, activity.getString(R.string.no_data_network_msg), -1);
                }
                break;
            }
        }
    }
}
