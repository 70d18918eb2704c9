/*
 * Runs when wallpaper loading ends: it shows the list, dismisses the loading dialog and pulses one
 * of the two source buttons to draw attention.
 */
package app.callbacks;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.button.MaterialButton;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.WallpaperActivity;

import app.memory.util.AppUtils;

public final class WallpaperPulseAnimator implements Runnable {
    public final WallpaperActivity activity;

    public WallpaperPulseAnimator(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recyclerView.setVisibility(View.VISIBLE);
        AppUtils.dismissSafely(activity.loadingDialog);
        // Even launch counts pick unsplashButton and odd counts pick pixabayButton; for example,
        // count 4 picks unsplashButton and count 5 picks pixabayButton.
        MaterialButton targetButton = (MainActivity.appLaunchCount % 2 == 0) ? activity.unsplashButton : activity.pixabayButton;
        // The pulse runs 1500 ms per cycle, with repeat(5) passed to the animation library.
        YoYo.with(Techniques.Pulse)
                .duration(1500)
                .repeat(5)
                .playOn(targetButton);
    }
}
