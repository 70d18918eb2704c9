package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Glide request builder subclass. The overrides cast parent results, so chained calls stay on this
 * type.
 */
public final class AppRequestBuilder extends RequestBuilder {
    protected AppRequestBuilder() {
        // The no-argument constructor passes nulls to the parent. Only the four-argument
        // constructor is wired to a Glide instance and a context.
        super(null, null, null, null);
    }

    AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder I_2(BaseRequestOptions options) {
        return (AppRequestBuilder) super.I_2(options);
    }

    @Override
    public RequestBuilder U(Object model) {
        // U loads through W instead of the parent's U. The string overload of load uses W in the
        // same way.
        return (AppRequestBuilder) W(model);
    }

    @Override
    public BaseRequestOptions a(BaseRequestOptions options) {
        // a() takes options through I_2, the same path as the I_2 override.
        return (AppRequestBuilder) super.I_2(options);
    }

    @Override
    public BaseRequestOptions c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public Object clone() {
        // Both clone and d_3 copy through L_2, so all three return the same kind of copy.
        return (AppRequestBuilder) super.L_2();
    }

    @Override
    public BaseRequestOptions d_3() {
        return (AppRequestBuilder) super.L_2();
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
    public BaseRequestOptions g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public BaseRequestOptions h(f4.m_2 value) {
        return (AppRequestBuilder) super.h(value);
    }

    @Override
    public BaseRequestOptions i(int value) {
        return (AppRequestBuilder) super.i(value);
    }

    @Override
    public BaseRequestOptions l() {
        // This sets the flag R directly instead of calling the parent, and returns the same
        // builder.
        R = true;
        return this;
    }

    @Override
    public BaseRequestOptions m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public BaseRequestOptions n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public BaseRequestOptions o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions r(int value) {
        return (AppRequestBuilder) super.r(value);
    }

    @Override
    public BaseRequestOptions s() {
        return (AppRequestBuilder) super.s();
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseRequestOptions x(w3.i_2 value) {
        return (AppRequestBuilder) super.x(value);
    }

    @Override
    public BaseRequestOptions sizeMultiplier(float multiplier) {
        return (AppRequestBuilder) super.sizeMultiplier(multiplier);
    }

    @Override
    public BaseRequestOptions z() {
        return (AppRequestBuilder) super.z();
    }

    @Override
    public BaseRequestOptions theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }
    @Override
    public BaseRequestOptions C(f4.e_2 value) {
        // C passes true as the second argument to F.
        return (AppRequestBuilder) super.F(value, true);
    }

    @Override
    public BaseRequestOptions G() {
        return (AppRequestBuilder) super.G();
    }
    @Override
    public RequestBuilder H(RequestListener listener) {
        return (AppRequestBuilder) super.H(listener);
    }
    @Override
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return (AppRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    @Override
    public RequestBuilder P(RequestListener listener) {
        return (AppRequestBuilder) super.P(listener);
    }

    @Override
    public RequestBuilder load(Bitmap bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    @Override
    public RequestBuilder R(GradientDrawable gradientDrawable) {
        return (AppRequestBuilder) super.R(gradientDrawable);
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
        return (AppRequestBuilder) W(str);
    }

    @Override
    public RequestBuilder L_2() {
        return (AppRequestBuilder) super.L_2();
    }

    @Override
    public BaseRequestOptions B(int value) {
        return (AppRequestBuilder) super.B(value);
    }
}
