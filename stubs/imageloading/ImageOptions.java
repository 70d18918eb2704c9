// Stand-in for Glide's DiskCacheStrategy constants under shrunk names: each field is the real
// strategy the load asks for.
package imageloading;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageOptions {
    public static final DiskCacheStrategy REMOTE_URL = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy LOCAL_ASSET = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy STORAGE_REFERENCE = DiskCacheStrategy.ALL;

    private ImageOptions() {
    }
}
