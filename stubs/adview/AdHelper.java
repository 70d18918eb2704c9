// Stand-in for the mobile ads SDK's AdView under the shrunk name MainActivity uses (not served by any
// registry).
package adview;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class AdHelper extends AdView {
    public AdHelper(Context context) {
        super(context);
    }
}
