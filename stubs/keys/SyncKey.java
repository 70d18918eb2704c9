// Compile-level stand-in for the Realtime Database's ChildKey as its Tree uses it (library internals reached only by merged library cases).
package keys;

public class SyncKey {
    public final String name;

    public SyncKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SyncKey && name.equals(((SyncKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
