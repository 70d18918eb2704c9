// Compile-level stand-in for the Realtime Database's ChildKey under its shrunk name (library internals reached only by merged library cases).
package y9;

public final class c_2 implements Comparable<c_2> {
    public final String key;

    public c_2(String key) {
        this.key = key;
    }

    public static c_2 of(String key) {
        return new c_2(key);
    }

    @Override
    public int compareTo(c_2 other) {
        // Plain string order, unlike the database, which puts integer keys first.
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
