/*
 * A click gives vibration and fade feedback, opens the store page for packageName and then logs
 * the tap under the dashboard's analytics and screen name.
 */
package base;

import android.content.Context;
import android.view.View;

import com.galnonia.beenlovememory.activities.SideMenuActivity;

import app.memory.util.AppUtils;

/**
 * The dashboard's more-apps banner: opens the promoted app's store page and logs the tap with the
 * app's short name.
 */
public final class AppLinkClickListener implements View.OnClickListener {

    public final Context context;
    public final SideMenuActivity activity;
    public final String packageName;
    public final String appName;

    public AppLinkClickListener(Context context, SideMenuActivity activity, String packageName, String appName) {
        this.context = context;
        this.activity = activity;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public void onClick(View v) {
        try {
            // Feedback comes first, before the store page takes the user away from the screen.
            AppUtils.vibrateTick(context);
            AppUtils.fadeIn(context, v);
            AppUtils.openPlayStore(context, packageName);
            // Reached only when opening the store did not throw, so failed openings are not
            // counted as taps.
            AppUtils.logActivityEvent(activity.analytics, activity.screenName,
                    "MORE_APPS_TILE_BANNER", "DASHBOARD_TAP - " + appName);
        } catch (Exception e) {
            // Failures are logged and the click otherwise does nothing.
            AppUtils.logException(e);
        }
    }
}
