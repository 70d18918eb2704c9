// Stand-in for Glide's DiskCacheStrategy constants under shrunk names: each field is the real
// strategy the load asks for.
package imaging;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageOptions {
    /** Picked image files, which are not worth a disk cache copy. */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.NONE;
    /** Backgrounds from a URL or a file: Glide's own choice. */
    public static final DiskCacheStrategy defaultOptions = DiskCacheStrategy.AUTOMATIC;

    private ImageOptions() {
    }
}
