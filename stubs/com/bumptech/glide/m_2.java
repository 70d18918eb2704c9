// Stand-in for Glide's RequestBuilder under its shrunk name: a real RequestBuilder subclass whose
// shrunk members hand on to the real options and into() calls.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

@SuppressWarnings({"unchecked", "rawtypes"})
public class m_2 extends RequestBuilder<Object> {

    public m_2(Glide glide, RequestManager manager, Class<?> transcodeClass, Context context) {
        super(glide, manager, (Class<Object>) transcodeClass, context);
    }

    /** Shrunk error(int). */
    public m_2 i(int resourceId) {
        return (m_2) error(resourceId);
    }

    /** Shrunk placeholder(int). */
    public m_2 r(int resourceId) {
        return (m_2) placeholder(resourceId);
    }

    /** Shrunk timeout(int). */
    public m_2 B(int timeoutMs) {
        return (m_2) timeout(timeoutMs);
    }

    /** Shrunk thumbnail(float). */
    public m_2 Y(float sizeMultiplier) {
        return (m_2) thumbnail(sizeMultiplier);
    }

    /** Shrunk centerCrop(). */
    public m_2 z() {
        return (m_2) centerCrop();
    }

    /** Shrunk diskCacheStrategy(DiskCacheStrategy). */
    public m_2 f(DiskCacheStrategy strategy) {
        return (m_2) diskCacheStrategy(strategy);
    }

    /** Shrunk apply(BaseRequestOptions), where the options come as a whole. */
    public m_2 f(BaseRequestOptions options) {
        return (m_2) apply(options);
    }

    /** Shrunk apply(BaseRequestOptions). */
    public m_2 I_2(BaseRequestOptions options) {
        return (m_2) apply(options);
    }

    /** Shrunk load(String). */
    public m_2 V(String url) {
        return (m_2) load(url);
    }

    /** Shrunk load(String), second overload name. */
    public m_2 W(String url) {
        return (m_2) load(url);
    }

    /** Shrunk listener(RequestListener). */
    public m_2 P(RequestListener listener) {
        return (m_2) listener(listener);
    }

    /** Shrunk into(ImageView). */
    public void N(ImageView view) {
        into(view);
    }

    /**
     * Shrunk into(target, listener, options, executor). The callers pass this builder as the
     * options, so the real into(target, listener, executor) does the same.
     */
    public Target O(Target target, RequestListener listener, BaseRequestOptions options, Executor executor) {
        return into(target, listener, executor);
    }
}
