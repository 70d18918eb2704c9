// Compile-level stand-in for Firestore's LocalSerializer mutation encoding (library internals reached only by merged library cases).
package store;

import firestore.WriteProto;

import mutation.MutationData;

public class ProtoSerializer {
    public MutationData decodeMutation(WriteProto write) {
        return new MutationData(write);
    }

    public WriteProto encodeMutation(MutationData mutation) {
        return mutation.write;
    }
}
