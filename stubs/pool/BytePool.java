// Compile-level stand-in for Glide's ArrayPool under the name the code uses (library internals reached only by merged library cases).
package pool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface BytePool extends ArrayPool {
}
