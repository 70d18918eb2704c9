// Stand-in for the Glide disk-cache option the code applies to its image requests: the real DiskCacheStrategy.ALL.
package options;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageOptions {
    public static final DiskCacheStrategy DISK_CACHE = DiskCacheStrategy.ALL;
}
