// Compile-level stand-in for Glide's BitmapPool (library internals reached only by merged library cases).
package pool;

public interface BitmapCache {
}
