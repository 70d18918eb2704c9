// Compile-level stand-in for the Realtime Database's Node as the persistence manager takes it (library internals reached only by merged library cases).
package y9;

public class SnapshotNode {
    public final Object value;

    public SnapshotNode(Object value) {
        this.value = value;
    }
}
