/*
 * Narrows Glide's request builder to one app subtype. Every override here passes its arguments
 * unchanged to the parent and casts the result to AppRequestBuilder. The cast adds no behaviour of
 * its own. It holds because the parent returns this builder or a clone of it, and a clone keeps
 * the runtime class; any other class would throw ClassCastException. Builders come from
 * AppRequestManager.as. Most overrides still declare the parent's return type, so callers see
 * RequestBuilder or BaseRequestOptions and must cast again to reach builder-only calls such as
 * into.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class AppRequestBuilder extends RequestBuilder {
    protected AppRequestBuilder() {
        super(null, null, null, null);
    }

    /**
     * Package-private, so only code in app.adapter, such as AppRequestManager.as, can create a
     * builder. The parent keeps the Glide instance, the owning manager, the resource class to
     * produce and the context.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public BaseRequestOptions circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public RequestBuilder clone() {
        // The clone can be changed without touching this builder, and it keeps the runtime class,
        // which is why the cast succeeds.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public BaseRequestOptions decode(Class cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public AppRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy value) {
        return (AppRequestBuilder) super.downsample(value);
    }

    @Override
    public BaseRequestOptions error(int value) {
        return (AppRequestBuilder) super.error(value);
    }

    @Override
    public BaseRequestOptions lock() {
        // After lock, the parent's option setters throw unless auto-cloning is on; with
        // auto-cloning on, they change a copy instead.
        return (AppRequestBuilder) super.lock();
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions placeholder(int value) {
        return (AppRequestBuilder) super.placeholder(value);
    }

    @Override
    public BaseRequestOptions fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key value) {
        return (AppRequestBuilder) super.signature(value);
    }

    @Override
    public BaseRequestOptions sizeMultiplier(float multiplier) {
        // The parent accepts only values from 0 to 1. For example, 0.5f turns a 400 by 300 target
        // into a 200 by 150 load.
        return (AppRequestBuilder) super.sizeMultiplier(multiplier);
    }

    @Override
    public BaseRequestOptions centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public BaseRequestOptions theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }
    @Override
    public BaseRequestOptions transform(Transformation value) {
        return (AppRequestBuilder) super.transform(value);
    }

    @Override
    public BaseRequestOptions centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }
    @Override
    public RequestBuilder addListener(RequestListener listener) {
        // addListener appends to the listeners already set, while listener below replaces them all
        // with the one given.
        return (AppRequestBuilder) super.addListener(listener);
    }
    @Override
    public RequestBuilder thumbnail(float sizeMultiplier) {
        // Starts a second load of the same model at the target size times the multiplier, shown
        // until the full image arrives. For example, 0.5f on a 400 px target gives a 200 px
        // preview.
        return (AppRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    @Override
    public RequestBuilder listener(RequestListener listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    @Override
    public RequestBuilder load(Bitmap bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    @Override
    public RequestBuilder load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public RequestBuilder load(Integer num) {
        return (AppRequestBuilder) super.load(num);
    }

    @Override
    public RequestBuilder load(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    @Override
    public BaseRequestOptions timeout(int value) {
        // The value is in milliseconds for the network fetch; 2500 gives up after two and a half
        // seconds.
        return (AppRequestBuilder) super.timeout(value);
    }
}
