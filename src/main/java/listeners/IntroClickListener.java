/*
 * Moves the pager forward one page per tap. On the last page it either requests POST_NOTIFICATIONS
 * or finishes onboarding. The user's answer to that request arrives in the activity's
 * permission-result callback, tagged with request code 111.
 */
package listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galnonia.beenlovememory.activities.IntroActivity;

import app.memory.util.AppUtils;

/**
 * The onboarding Next/Start button: moves to the next page; on the last page asks for the
 * notification permission (request 111, API 33+), whose answer finishes onboarding, or finishes
 * it right away.
 */
public final class IntroClickListener implements View.OnClickListener {
    public static final int NOTIFICATION_PERMISSION_REQUEST = 111;

    public final int type;
    public final IntroActivity activity;

    public IntroClickListener(int type, IntroActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            int current = activity.onBoardingPager.getCurrentItem();
            int count = activity.pagerAdapter.getItemCount();
            // For example, with three pages (count 3), taps on pages 0 and 1 advance and page 2 is
            // the last. With count 0 the test fails and onboarding finishes.
            if (current < count - 1) {
                activity.onBoardingPager.setCurrentItem(current + 1);
                return;
            }
            // Below API 33 this is not a runtime permission, so onboarding finishes at once, as it
            // does when the permission is already granted.
            if (Build.VERSION.SDK_INT >= 33
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST);
            } else {
                activity.finishOnboarding();
            }
        } catch (Exception e) {
            // Onboarding is still finished after any error, so the user is not stuck on the last
            // page.
            AppUtils.logException(e);
            activity.finishOnboarding();
        }
    }
}
