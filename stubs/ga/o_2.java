// Stand-in for Firestore's FirebaseFirestoreException under its shrunk name (Firestore is not
// served): wraps the Firestore stand-in's exception.
package ga;

public class o_2 extends Exception {
    public o_2(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }
}
