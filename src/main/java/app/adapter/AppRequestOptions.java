package app.adapter;

import android.content.res.Resources;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options subclass. Each override calls the parent and casts the result, so chained
 * calls keep returning this type.
 */
public final class AppRequestOptions extends RequestOptions {
    @Override
    public AppRequestOptions a(BaseRequestOptions options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public BaseRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public Object clone() {
        // clone delegates to d_3, which keeps the copy typed as this class.
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public BaseRequestOptions d_3() {
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public BaseRequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions h(f4.m_2 value){
        return (AppRequestOptions) super.h(value);
    }

    @Override
    public BaseRequestOptions i(int value) {
        return (AppRequestOptions) super.i(value);
    }

    @Override
    public BaseRequestOptions l() {
        // This sets the flag R directly and returns this, without going through the parent method.
        R = true;
        return this;
    }

    @Override
    public BaseRequestOptions m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public BaseRequestOptions n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public BaseRequestOptions o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public BaseRequestOptions r(int value) {
        return (AppRequestOptions) super.r(value);
    }

    @Override
    public BaseRequestOptions s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public BaseRequestOptions x(w3.i_2 value) {
        return (AppRequestOptions) super.x(value);
    }

    @Override
    public BaseRequestOptions sizeMultiplier(float multiplier) {
        return (AppRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public BaseRequestOptions z() {
        return (AppRequestOptions) super.z();
    }

    @Override
    public BaseRequestOptions C(f4.e_2 value) {
        // C forwards to F with true as the second argument.
        return (AppRequestOptions) super.F(value, true);
    }

    @Override
    public BaseRequestOptions G() {
        return (AppRequestOptions) super.G();
    }

    @Override
    public BaseRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }
}
