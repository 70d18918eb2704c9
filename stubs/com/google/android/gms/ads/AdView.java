// Stand-in for the mobile ads SDK's AdView (not served by any registry): a banner that never fills (the
// AdListener hears onAdFailedToLoad), so the app's own fallbacks show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
