// Compile-level stand-in for the Realtime Database's Path as the persistence manager takes it (library internals reached only by merged library cases).
package q9;

public final class WriteRecord {
    public final String path;

    public WriteRecord(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
