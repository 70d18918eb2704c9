// Stand-in for the mobile ads SDK's AdView under its shrunk name (play-services-ads is not served):
// the AdView stand-in (a destroy, c pause, d resume); no ad ever fills.
package x5;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class h_2 extends AdView {
    public h_2(Context context) {
        super(context);
    }
}
