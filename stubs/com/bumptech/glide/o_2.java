// Stand-in for Glide's RequestManager under its shrunk name: hands each shrunk load call on to
// the real RequestManager and returns the request as an m_2 (RequestBuilder).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public final class o_2 {
    public final RequestManager manager;
    private final Context context;

    public o_2(Context context, RequestManager manager) {
        this.context = context;
        this.manager = manager;
    }

    private m_2 drawable() {
        return new m_2(Glide.get(context), manager, Drawable.class, context);
    }

    /** Shrunk asBitmap(). */
    public m_2 f() {
        return new m_2(Glide.get(context), manager, Bitmap.class, context);
    }

    /** Shrunk load(Bitmap). */
    public m_2 p(Bitmap bitmap) {
        return (m_2) drawable().load(bitmap);
    }

    /** Shrunk load(Drawable). */
    public m_2 q(Drawable drawable) {
        return (m_2) drawable().load(drawable);
    }

    /** Shrunk load(Uri). */
    public m_2 r(Uri uri) {
        return (m_2) drawable().load(uri);
    }

    /** Shrunk load(File). */
    public m_2 r(File file) {
        return (m_2) drawable().load(file);
    }

    /** Shrunk load(Object), used for storage references (FirebaseImageLoader loads them). */
    public m_2 s(Object model) {
        return (m_2) drawable().load(model);
    }

    /** Shrunk load(Integer) for a drawable resource id. */
    public m_2 t(int resourceId) {
        return (m_2) drawable().load(resourceId);
    }

    /** Shrunk load(String). */
    public m_2 u(String url) {
        return (m_2) drawable().load(url);
    }
}
