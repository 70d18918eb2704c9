package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.models.Article;

import app.memory.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the loaded items into MainActivity's shared list and remembers
 * the last entry of the response.
 */
public final class MainDataLoadCallback implements ga.g_2 {

	/**
	 * The loaded items are stored in MainActivity's static fields, so they outlive this callback
	 * and the side menu activity.
	 */
	public final SideMenuActivity activity;

	public MainDataLoadCallback(SideMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(Object data0, ga.o_2 data1) {

		ga.y_2 response = (ga.y_2) data0;

		if (response != null) {
			try {
				if (!response.z.b.y.isEmpty()) {
					// The last element of the response is kept as the paging cursor; this runs only
					// for a non-empty response.
					MainActivity.lastDocument = response.k().get(response.size() - 1);

					// The shared list is created lazily and added to, never cleared, so repeated
					// loads append.
					if (MainActivity.articles == null) {
						MainActivity.articles = new ArrayList<>();
					}

					List<ga.c_2> feedItems = (List<ga.c_2>) response.f();

					for (ga.c_2 feedItem : feedItems) {
						Article story = (Article) feedItem.b.e();
						story.getId();

						MainActivity.articles.add(story);
					}
				}

				ArrayList<Article> storyItems = MainActivity.articles;

				// The main-thread task runs whenever the shared list is non-empty, even when this
				// response added nothing.
				if (storyItems != null && storyItems.size() > 0) {
					(new Handler(Looper.getMainLooper())).post(new DeferredTask(2, this));
				}
			} catch (Exception ex) {
				AppUtils.logException(ex);
				AppUtils.dismissSafely(activity.progressDialog);
			}
		}
	}
}
