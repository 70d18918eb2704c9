package base;

import android.app.Activity;
import android.view.View;

import app.memory.util.AppUtils;

/**
 * The toolbar's up arrow on the list screens (13 text quotes, 14 videos, 15 wallpapers): goes back
 * the way the back key does, so the screen's own back handling (interstitial gate) applies.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int screen;
    public final Activity activity;

    public NavigationClickListener(int screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            AppUtils.vibrateTick(activity);
            // Calls onBackPressed rather than finish(), so the arrow goes through whatever the
            // screen does on back.
            activity.onBackPressed();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
