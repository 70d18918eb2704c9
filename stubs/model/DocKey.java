// Compile-level stand-in for Firestore's DocumentKey (library internals reached only by merged
// library cases): the path of one document.
package model;

public final class DocKey implements Comparable<DocKey> {
    public final PathBase path;

    public DocKey(PathBase path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocKey && path.equals(((DocKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
