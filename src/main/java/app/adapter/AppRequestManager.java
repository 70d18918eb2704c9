/*
 * Glide request manager that swaps in the app's own builder and options types. Its as override
 * creates an AppRequestBuilder. The parent's asBitmap, asDrawable and load variants build through
 * as, which is why the casts in those overrides succeed. setRequestOptions converts any other
 * options into AppRequestOptions, so the options handed to the parent are always that subtype.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    protected AppRequestManager() {
        super(null, null, null, null);
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder as(Class cls) {
        // Every typed request starts from the fields glide and context, so all builders share this manager.
        return new AppRequestBuilder(glide, this, cls, context);
    }

    @Override
    public AppRequestBuilder asBitmap() {
        // The parent calls as(Bitmap.class) above and then applies bitmap decoding to that same
        // builder, so the result is still an AppRequestBuilder.
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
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
    public RequestBuilder load(Object model) {
        // A storage reference loads through FirebaseImageLoader, which the app's Glide module registers.
        return (AppRequestBuilder) super.load(model);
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
    protected void setRequestOptions(RequestOptions options) {
        if (!(options instanceof AppRequestOptions)) {
            // Copying into a fresh AppRequestOptions keeps every value set on the incoming
            // options. For example, a plain RequestOptions with centerCrop and a placeholder comes
            // out as an AppRequestOptions with both.
            options = new AppRequestOptions().apply(options);
        }
        // The parent stores a clone with autoClone() set, under this manager's lock.
        super.setRequestOptions(options);

    }
}
