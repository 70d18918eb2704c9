/*
 * Runnable that plays a bounce-in animation on the side menu's notification icon for 1500 ms with
 * a repeat count of 3. It does nothing while that icon is still null.
 */
package app.callbacks;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galnonia.beenlovememory.activities.SideMenuActivity;

public final class BounceAnimationRunnable implements Runnable {

    public final SideMenuActivity activity;

    public BounceAnimationRunnable(SideMenuActivity sideMenuActivity) {
        this.activity = sideMenuActivity;
    }

    @Override
    public final void run() {
        if (this.activity.notificationIcon != null) {
            YoYo.with(Techniques.BounceIn)
                    .duration(1500L)
                    .repeat(3)
                    .playOn(this.activity.notificationIcon);
        }
    }
}
