/*
 * Handles the result of a consent-information update for MainActivity. Whether or not an error was
 * reported, it asks the host's consent manager if ads may be requested, saves the answer, and
 * starts ad loading only when allowed.
 */
package app.callbacks;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.fm0;
import com.galnonia.beenlovememory.activities.MainActivity;

public final class ConsentCallback {
	public final MainActivity activity;

	public ConsentCallback(MainActivity activity) {
		this.activity = activity;
	}

	public final void onConsentInfoUpdated(fm0 error) {
		MainActivity host = activity;

		if (error != null) {
			boolean showRating = MainActivity.showRatingPrompt;
			String.format("%s: %s", Integer.valueOf(error.z), (String) error.A);
		}

		// The flag is saved under KEY_CAN_REQUEST_ADS even when an error was reported.
		boolean canRequestAds = host.consentManager.canLoadAds();
		host.prefs.putBooleanPref("KEY_CAN_REQUEST_ADS", canRequestAds);

		if (canRequestAds) {
			c_2.x = true;
			c_2.z(host.getApplicationContext());
			host.loadAdView();
		}
	}
}
