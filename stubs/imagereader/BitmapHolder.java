// Compile-level stand-in for Glide's BitmapResource (library internals reached only by merged library cases).
package imagereader;

import android.graphics.Bitmap;

import engine.ResourceRef;
import pool.BitmapCache;

public class BitmapHolder implements ResourceRef {
    public final Bitmap bitmap;
    public final BitmapCache pool;

    public BitmapHolder(Bitmap bitmap, BitmapCache pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapHolder obtain(Bitmap bitmap, BitmapCache pool) {
        return bitmap == null ? null : new BitmapHolder(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
