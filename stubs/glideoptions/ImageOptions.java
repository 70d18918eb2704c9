// Stand-in for Glide's DiskCacheStrategy constants under shrunk names: each field is the real
// strategy the load asks for.
package glideoptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageOptions {
    /** Remote images (banners, app icons): cache original and resized data. */
    public static final DiskCacheStrategy centerCrop = DiskCacheStrategy.ALL;
    /** The user's own files (avatars, background), which can change under the same path. */
    public static final DiskCacheStrategy rounded = DiskCacheStrategy.NONE;

    private ImageOptions() {
    }
}
