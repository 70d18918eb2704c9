// Compile-level stand-in for Firestore's core Query as the remote-document cache reads it (library internals reached only by merged library cases).
package core;

import model.DocPath;

public class CoreQuery {
    public final DocPath path;

    public CoreQuery(DocPath path) {
        this.path = path;
    }
}
