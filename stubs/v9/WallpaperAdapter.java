// Compile-level stand-in for the Realtime Database's QuerySpec as the persistence manager takes it (library internals reached only by merged library cases).
package v9;

import java.util.Objects;

public final class WallpaperAdapter {
    public final String path;
    public final boolean loadsAll;
    public final boolean isDefault;

    public WallpaperAdapter(String path, boolean loadsAll, boolean isDefault) {
        this.path = path;
        this.loadsAll = loadsAll;
        this.isDefault = isDefault;
    }

    public boolean loadsAllData() {
        return loadsAll;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WallpaperAdapter)) {
            return false;
        }
        WallpaperAdapter other = (WallpaperAdapter) o;
        return Objects.equals(path, other.path) && loadsAll == other.loadsAll && isDefault == other.isDefault;
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, loadsAll, isDefault);
    }

    @Override
    public String toString() {
        return path;
    }
}
