package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;
import com.galnonia.beenlovememory.models.OnlinePhoto;

import app.memory.util.AppUtils;

/**
 * Click handler of the online-photos screen (host), picked by type: 3 closes the photo-credit
 * dialog given as arg; 4 opens the site the photo (arg) comes from, as the credit line links it.
 */
public final class c_2 implements View.OnClickListener {
    public final Object host;
    public final int type;
    public final Object arg;

    public c_2(Object host, int type, Object arg) {
        this.host = host;
        this.type = type;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        // The cast sits outside the try, so a host that is not an OnlinePhotosListActivity throws
        // out of onClick for every type.
        OnlinePhotosListActivity activity = (OnlinePhotosListActivity) host;
        try {
            switch (type) {
                case 3:
                    // The vibration comes first, so the tap is felt even if dismissing then fails.
                    AppUtils.vibrateShort(activity);
                    ((Dialog) arg).dismiss();
                    break;
                case 4:
                    OnlinePhoto photo = (OnlinePhoto) arg;
                    String url;
                    // Unsplash asks for a referral link back to its site; a Pixabay photo links to its
                    // page, kept as its download link.
                    if (activity.source.equals("unsplash")) {
                        // Spaces become underscores so the name fits in the query string; for
                        // example "A B" becomes "A_B".
                        String appName = activity.getResources().getString(R.string.app_name).replace(" ", "_");
                        url = "https://unsplash.com/?utm_source=" + appName + "&utm_medium=referral";
                    } else if (photo.downloadLink != null && !photo.downloadLink.isEmpty()) {
                        url = photo.downloadLink;
                    } else {
                        // Used only when a non-Unsplash photo has a null or empty download link.
                        url = "https://pixabay.com/";
                    }
                    AppUtils.openUrl(activity.self, url);
                    // Skipped when opening the link throws, so only links that actually opened are
                    // counted.
                    AppUtils.logActivityEvent(activity.analytics, activity.logTag, "ONLINE_PHOTO", "LINK_SOURCE");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
