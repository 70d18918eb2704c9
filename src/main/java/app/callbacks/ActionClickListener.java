/*
 * Runs one of four click actions chosen by actionType, and each branch casts the untyped target,
 * payload and extra to the types it expects, so the caller must build the listener with objects
 * matching the type or the cast fails with ClassCastException. Types 0 and 1 open a Play Store
 * page for the string in payload and log an analytics event. Type 2 opens a photo author's profile
 * page in a browser. Every other value opens the video options popup. Branch 1 and the popup
 * branch pass this listener itself on, to a delayed TaskRunnable and to an
 * OptionsMenuClickListener, which receive these same fields.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailArticleActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;

import app.adapter.VideoAdapter;
import app.adapter.VideoHolder;
import app.memory.util.AppUtils;
import app.tasks.TaskRunnable;

/**
 * Click listener whose action is chosen by actionType.
 */
public final class ActionClickListener implements View.OnClickListener {

	/**
	 * Values 0, 1 and 2 select the explicit cases; any other value, negatives included, takes the
	 * video options branch.
	 */
	public final int actionType;

	public final Object target;
	public final Object payload;

	public final Object extra;

	public ActionClickListener(Object target, Object payload, Object extra, int actionType) {

		this.actionType = actionType;

		this.target = target;
		this.payload = payload;
		this.extra = extra;
	}

	@Override
	public final void onClick(View v) {
		switch (actionType) {

			case 0:
				// In type 0 the activity calls go through the detail activity's activity field
				// rather than the target itself.
				DetailArticleActivity detailActivity = (DetailArticleActivity) target;
				AppUtils.vibrateTick(detailActivity.activity);
				AppUtils.fadeIn(detailActivity.activity, v);
				AppUtils.openPlayStore(detailActivity.activity, (String) payload);
				AppUtils.logActivityEvent(
						detailActivity.analytics, detailActivity.screenTag,
						"MORE_APPS_TILE_BANNER", "DETAIL_TAP - " + ((String) extra));
				break;

			case 1:
				MainActivity mainActivity = (MainActivity) target;
				AppUtils.vibrateShort(mainActivity);
				AppUtils.openPlayStore(mainActivity, (String) payload);
				// After the Play Store call, a thank-you snackbar is shown, the install event is
				// logged, and TaskRunnable code 16 with this listener is posted 500 ms later on
				// the current thread's looper.
				AppUtils.showSnackbar(
						mainActivity.mainLayout, mainActivity.adContainer,
						mainActivity.getResources().getString(R.string.thankyou_toast), -1);
				AppUtils.logActivityEvent(
						mainActivity.analytics, mainActivity.screenName,
						"NEW_APP", "NEW_APP_INSTALL");
				(new Handler()).postDelayed(new TaskRunnable(16, this), 500L);
				break;

			case 2:
				OnlinePhotosListActivity photoActivity = (OnlinePhotosListActivity) target;
				// The app name with spaces turned into underscores is the referral source, e.g.
				// "My App" becomes "My_App".
				String replacedName = photoActivity.getResources().getString(R.string.app_name).replace(" ", "_");
				String authorUrl;
				// For the Unsplash source, payload is the username. For any other source, extra
				// and payload are joined with a hyphen into a Pixabay user path.
				if (photoActivity.source.equals("unsplash")) {
					authorUrl = "https://unsplash.com/@" + (String) payload + "?utm_source=" + replacedName + "&utm_medium=referral";
				} else {
					authorUrl = "https://pixabay.com/users/" + (String) extra + "-" + (String) payload;
				}
				AppUtils.openUrl(photoActivity.self, authorUrl);
				AppUtils.logActivityEvent(
						photoActivity.analytics, photoActivity.logTag,
						"ONLINE_PHOTO", "LINK_USER");
				break;

			default:
				VideoAdapter videoAdapter = (VideoAdapter) target;
				// In the default branch payload must be the VideoHolder whose options view anchors
				// the popup.
				VideoHolder holder = (VideoHolder) payload;
				AppUtils.vibrateShort(videoAdapter.context);
				TextView anchor = holder.optionsView;
				PopupMenu popupMenu = new PopupMenu(videoAdapter.context, anchor);
				popupMenu.inflate(R.menu.video_menu_options);
				// The menu listener gets code 3 and this listener, so item handling can reach the
				// adapter and holder through target and payload.
				popupMenu.setOnMenuItemClickListener(new OptionsMenuClickListener(3, this));
				popupMenu.show();
				AppUtils.logActivityEvent(
						videoAdapter.analytics, videoAdapter.logTag,
						"VIDEO_BUTTONS", "OPTIONS");
				break;
		}
	}
}
