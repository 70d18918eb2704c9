/*
 * Runnable posted from the love-counter background chooser. Action 0 dismisses the host's loading
 * dialog. Any other action passes the host's activity, ad container and ad manager to c_2.R,
 * together with an ActionCallback of kind 15 that wraps this task.
 */
package app.callbacks;

import com.bumptech.glide.c_2;
import com.galnonia.beenlovememory.activities.LoveCounterChooseBGActivity;

import app.listeners.ActionCallback;
import app.memory.util.AppUtils;

public final class LoveCounterBgTask implements Runnable {
	public final LoveCounterChooseBGActivity activity;
	public final int action;

	public LoveCounterBgTask(LoveCounterChooseBGActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void run() {
		LoveCounterChooseBGActivity host = activity;
		switch (action) {
			case 0:
				AppUtils.dismissSafely(host.loadingDialog);
				return;
			default:
				c_2.R(host.activity, host.adContainer, host.adManager, new ActionCallback(15, this));
				return;
		}
	}
}
