// Compile-level stand-in for Firestore's Mutation as the overlay cache stores it (library internals reached only by merged library cases).
package mutation;

import firestore.WriteProto;

public class MutationData {
    public final WriteProto write;
    /** The document the mutation applies to; null when only the stored bytes are known. */
    public Object key;

    public MutationData(WriteProto write) {
        this.write = write;
    }
}
