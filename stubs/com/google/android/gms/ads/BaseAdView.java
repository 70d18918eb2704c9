// Stand-in for the mobile ads SDK's BaseAdView (not served by any registry); see adview.AdLifecycle.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseAdView extends adview.AdLifecycle {
    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected BaseAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
