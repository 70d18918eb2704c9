// Stand-in for Glide's RequestListener under its shrunk name: i() hears of a loaded resource, m() of
// a failed load; both let Glide go on to update the target.
package l4;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface f_2 extends RequestListener<Object> {
    void i(Object resource, Object model, m4.g_2 target, w3.a_2 dataSource, boolean isFirstResource);

    void m(y3.a0_2 e);

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource,
                                    boolean isFirstResource) {
        i(resource, model, new m4.g_2(target), w3.a_2.of(dataSource), isFirstResource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        m(new y3.a0_2(e));
        return false;
    }
}
