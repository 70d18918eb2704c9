/*
 * When run, plays a Tada animation on the activity's rateButton for 1500 ms, repeated five times.
 * It does nothing if that button is null.
 */
package app.callbacks;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galnonia.beenlovememory.activities.SideMenuActivity;

/**
 * Plays a "Tada" animation on the tada view when it is present.
 */
public final class TadaAnimationTask implements Runnable {

	public final SideMenuActivity activity;

	public TadaAnimationTask(SideMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SideMenuActivity localActivity = activity;
		// The field is read when the task runs, not when it is created, so the null check reflects
		// the button at that moment.
		if (localActivity.rateButton != null) {
			YoYo.with(Techniques.Tada)
					.duration(1500L)
					.repeat(5)
					.playOn(localActivity.rateButton);
		}
	}
}
