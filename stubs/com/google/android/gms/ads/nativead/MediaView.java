// Stand-in for the mobile ads SDK's MediaView (not served by any registry): the slot of a native ad's
// main image or video.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    private ImageView.ScaleType scaleType;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        // Only stored, while the SDK applies it to the main image.
        this.scaleType = scaleType;
    }

    public ImageView.ScaleType getImageScaleType() {
        return scaleType;
    }
}
