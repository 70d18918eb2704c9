// Stand-in for the Realtime Database's DatabaseReference under the name the code uses (not served by
// any registry): a location in the local JSON tree (see com.bumptech.glide.k_2 for the reads).
package database;

import com.bumptech.glide.k_2;

public class DataRef extends k_2 {

    public DataRef(DataStore store, String path) {
        super(store, path);
    }

    public DataRef child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        // Keys with '.', '#', '$', '[' or ']' pass here; the Realtime Database throws.
        return childRef(pathString);
    }

    public DataRef getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new DataRef(store, slash < 0 ? "" : path.substring(0, slash));
    }

    public DataRef getRoot() {
        return new DataRef(store, "");
    }

    public DataStore getDatabase() {
        return store;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataRef && ((DataRef) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
