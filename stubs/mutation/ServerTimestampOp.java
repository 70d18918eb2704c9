// Compile-level stand-in for Firestore's ServerTimestampOperation (library internals reached only by merged library cases).
package mutation;

public class ServerTimestampOp {
    public static final ServerTimestampOp INSTANCE = new ServerTimestampOp();
}
