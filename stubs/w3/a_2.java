// Stand-in for Glide's DataSource under its shrunk name: where a loaded resource came from.
package w3;

import com.bumptech.glide.load.DataSource;

public enum a_2 {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE;

    public static a_2 of(DataSource source) {
        return source == null ? REMOTE : valueOf(source.name());
    }
}
