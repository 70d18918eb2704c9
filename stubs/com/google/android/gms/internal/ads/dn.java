// Stand-in for the mobile ads SDK's NativeAd.Image implementation under its shrunk name (not served by
// any registry): a native ad's icon.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;

public class dn extends NativeAd.Image {
    public final Drawable b;
    public final Uri uri;
    public final double scale;

    public dn(Drawable drawable, Uri uri, double scale) {
        this.b = drawable;
        this.uri = uri;
        this.scale = scale;
    }

    @Override
    public Drawable getDrawable() {
        return b;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public double getScale() {
        return scale;
    }
}
