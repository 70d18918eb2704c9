// Compile-level stand-in for Firestore's DatabaseId (library internals reached only by merged library cases).
package paths;

/**
 * Firestore's DatabaseId is also Comparable, but this stub only defines equality.
 */
public class DatabaseRef {
    public final String projectId;
    public final String databaseId;

    public DatabaseRef(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DatabaseRef)) {
            return false;
        }
        DatabaseRef other = (DatabaseRef) o;
        return projectId.equals(other.projectId) && databaseId.equals(other.databaseId);
    }

    @Override
    public int hashCode() {
        return 31 * projectId.hashCode() + databaseId.hashCode();
    }
}
