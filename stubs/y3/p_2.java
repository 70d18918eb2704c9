// Stand-in for Glide's DiskCacheStrategy under its shrunk name: a caches both the source data and
// the decoded resource (DiskCacheStrategy.ALL).
package y3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class p_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;

    private p_2() {
    }
}
