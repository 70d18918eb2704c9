// Stand-in for the mobile ads SDK's AdView under the shrunk name DetailArticleActivity uses (not served
// by any registry); loadInto hands the banner to the app's ads holder for the given container.
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

public class BannerAdHelper extends AdView {
    public BannerAdHelper(Context context) {
        super(context);
    }

    public void loadInto(ViewGroup container) {
        if (getContext() instanceof Activity) {
            com.bumptech.glide.c_2.R((Activity) getContext(), container, this, (Object) null);
        }
    }
}
