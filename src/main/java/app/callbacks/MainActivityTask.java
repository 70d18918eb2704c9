/*
 * Runnable with two jobs for MainActivity, chosen by action. Action 0 prepares remote
 * configuration and applies it once fetched. Any other value schedules the notification alarms.
 * Both paths log an exception instead of letting it leave run.
 */
package app.callbacks;

import com.galnonia.beenlovememory.activities.MainActivity;

import app.memory.util.AppUtils;
import concurrent.FutureUtils;
import core.ConfigHolder;
import app.remoteconfig.ConfigApplier;
import jobs.ConfigJob;
import remoteconfig.ConfigComponent;
import remoteconfig.RemoteSettings;

public final class MainActivityTask implements Runnable {
	public final MainActivity activity;
	public final int action;

	public MainActivityTask(MainActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void run() {
		MainActivity host = activity;
		switch (action) {
			case 0:
				boolean shouldPromptRatings = MainActivity.showRatingPrompt;
				try {
					Object instance = ConfigHolder.getInstance().getComponent(ConfigComponent.class);
					RemoteSettings configInfoManager = ((ConfigComponent) instance).getDefault();
					androidx.emoji2.text.x_2 settings = new androidx.emoji2.text.x_2();
					// The x_2 settings get 3600L in field b. A copy of them goes to a ConfigJob of
					// kind 5, which FutureUtils.callAsync runs on the config manager's own
					// executor.
					settings.b = 3600L;
					androidx.emoji2.text.x_2 copiedSettings = new androidx.emoji2.text.x_2(settings);
					FutureUtils.callAsync(new ConfigJob(configInfoManager, 5, copiedSettings), configInfoManager.executor);
					// initialize is called after the async job is handed off and before
					// fetchAndActivate is requested.
					configInfoManager.initialize();
					// A ConfigApplier of kind 2, holding the host and the config manager, receives
					// the completed fetch. It is registered together with the host activity.
					configInfoManager.fetchAndActivate().addActivityCompleteListener(host, new ConfigApplier(host, 2, configInfoManager));
				} catch (Exception e) {
					AppUtils.logException(e);
				}
				return;
			default:
				boolean isRateShown = MainActivity.showRatingPrompt;
				try {
					// Alarm setup failures are logged. A failure while logging is caught and
					// logged once more, so run never throws from this branch.
					host.setupNotificationAlarms();
				} catch (Exception e) {
					try {
						AppUtils.logException(e);
					} catch (Exception inner) {
						AppUtils.logException(inner);
					}
				}
				return;
		}
	}
}
