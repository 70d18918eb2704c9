/*
 * Opens the Play Store page of the app tapped in the trending list after a short vibration, then
 * logs the tap as a TRENDING_APP event labelled with the package name under the activity's screen
 * name.
 */
package trending;

import android.app.Dialog;
import android.view.View;

import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.models.AppInfo;

import app.adapter.OnItemClickListener;
import app.memory.util.AppUtils;

/** A tap on an app of the trending-apps dialog: opens the app's Play Store page. */
public final class TrendingItemClickListener implements OnItemClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public TrendingItemClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position, String categoryName) {
        try {
            // The position indexes the static MainActivity.trendingApps list, which may be null or
            // shorter than the tapped row, so out-of-range taps do nothing.
            if (MainActivity.trendingApps == null || position < 0 || position >= MainActivity.trendingApps.size()) {
                return;
            }
            AppInfo app = MainActivity.trendingApps.get(position);
            AppUtils.vibrateShort(activity);
            AppUtils.openPlayStore(activity, app.getPackageName());
            AppUtils.logActivityEvent(activity.analytics, activity.screenName, "TRENDING_APP", app.getPackageName());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
