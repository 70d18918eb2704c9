// Stand-in for Glide's CustomTarget under its shrunk name: k() gets the loaded resource, c() the
// error drawable of a failed load, h() the placeholder when the load is cleared.
package m4;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2 extends CustomTarget<Object> {

    /** onResourceReady */
    public abstract void k(Object resource);

    /** onLoadFailed */
    public void c(Drawable errorDrawable) {
    }

    /** onLoadCleared */
    public abstract void h(Drawable placeholder);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        k(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        c(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        h(placeholder);
    }
}
