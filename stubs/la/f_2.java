// Compile-level stand-in for Firestore's DatabaseId under its shrunk name (library internals reached
// only by merged library cases): a project and a database within it.
package la;

public final class f_2 {
    public final String projectId;
    public final String databaseId;

    public f_2(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }
}
