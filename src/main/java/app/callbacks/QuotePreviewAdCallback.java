/*
 * Ad event listener whose reaction depends on action. Action 0 targets a QuotePreviewActivity: a
 * load pins the ad to the bottom of its container, and a dismissal shows the container again.
 * Actions 1 to 4 ignore loads. Action 5 targets a BooleanCallback that hears false on load and
 * true on dismissal.
 */
package app.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.c_2;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;

import ads.AdEventListener;
import ads.AdFailure;
import app.memory.util.AppUtils;
import app.memory.util.BooleanCallback;

public final class QuotePreviewAdCallback extends AdEventListener {
	public final Object target;
	public final int action;

	public QuotePreviewAdCallback(int action, Object target) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onAdLoaded(AdFailure ad) {
		switch (action) {
			case 0:
				QuotePreviewActivity activity = (QuotePreviewActivity) target;
				if (activity.adContainer != null) {
					try {
						// Without c_2.C the container is left as it was.
						if (c_2.C == null) return;
						activity.adContainer.removeAllViews();
						// -2 is WRAP_CONTENT for the width, the height comes from c_2.D, and rule
						// 12 is ALIGN_PARENT_BOTTOM.
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, c_2.D);
						params.addRule(12);
						activity.adContainer.setLayoutParams(params);
						c_2.S(activity, activity.adContainer, activity.analytics);
					} catch (Exception e) {
						AppUtils.logException(e);
					}
				}
				return;
			case 1:
			case 2:
			case 3:
			case 4:
				return;
			default:
				// Any action outside 0 to 4 reaches this branch. The target must then be a
				// BooleanCallback, or the cast throws.
				c_2.r = false;
				((BooleanCallback) target).onBooleanResult(false);
				return;
		}
	}

	@Override
	public final void onAdDismissed() {
		switch (action) {
			case 0:
				((QuotePreviewActivity) target).adContainer.setVisibility(View.VISIBLE);
				return;
			case 5:
				// c_2.r is set before the callback runs, so the callback sees the updated value.
				c_2.r = true;
				((BooleanCallback) target).onBooleanResult(true);
				return;
			default:
				return;
		}
	}
}
