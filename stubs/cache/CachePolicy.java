// Stand-in for Glide's DiskCacheStrategy constants under a shrunk name: DEFAULT is the real
// strategy the article image loads ask for.
package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CachePolicy {
    /** Remote article images: cache original and resized data. */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.ALL;

    private CachePolicy() {
    }
}
