// Stand-in for Glide's DiskCacheStrategy constants under shrunk names: each field is the real
// strategy the load asks for.
package images;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageOptions {
    public static final DiskCacheStrategy defaultOptions = DiskCacheStrategy.AUTOMATIC;

    private ImageOptions() {
    }
}
