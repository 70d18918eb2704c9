package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.StorageReference;

/**
 * Glide request manager subclass whose builders are created as AppRequestBuilder.
 */
public final class AppRequestManager extends RequestManager {
    protected AppRequestManager() {
        // The no-argument constructor passes nulls to the parent.
        super(null, null, null, null);
    }

    @Override
    public RequestBuilder as(Class cls) {
        // Every typed request starts from the fields y and z, so all builders share this manager.
        return new AppRequestBuilder(y, this, cls, z);
    }

    @Override
    public AppRequestBuilder f() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public RequestBuilder i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public RequestBuilder load(Bitmap bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    @Override
    public RequestBuilder q(GradientDrawable gradientDrawable) {
        return (AppRequestBuilder) super.q(gradientDrawable);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public RequestBuilder s(StorageReference reference) {
        return (AppRequestBuilder) super.s(reference);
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
    public void x(RequestOptions options) {
        // Plain options are first wrapped into the subclass so that the copy below keeps this
        // type.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().a(options);
        }
        // The stored options are a copy passed through b(), and the assignment is guarded by this
        // manager's lock.
        synchronized (this) {
            this.H = (RequestOptions) ((RequestOptions) options.d_3()).b();
        }

    }
}
