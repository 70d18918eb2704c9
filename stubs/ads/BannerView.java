// Stand-in for the mobile ads SDK's AdView under the shrunk name DetailActivity and SideMenuActivity use
// (not served by any registry).
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class BannerView extends AdView {
    public BannerView(Context context) {
        super(context);
    }
}
