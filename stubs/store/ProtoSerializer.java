// Compile-level stand-in for Firestore's LocalSerializer mutation encoding (library internals reached only by merged library cases).
package store;

import com.google.protobuf.a_2;
import com.google.protobuf.r_2;

import firestore.WriteProto;

import java.io.IOException;

import model.StoredDocument;
import paths.PathEncoder;

import mutation.MutationData;

public class ProtoSerializer {
    public MutationData decodeMutation(WriteProto write) {
        return new MutationData(write);
    }

    public WriteProto encodeMutation(MutationData mutation) {
        return mutation.write;
    }

    /** The stored form of a remote document: its path, read version and whether it exists. */
    public a_2 encodeDocument(final StoredDocument document) {
        return new a_2() {
            @Override
            public void writeTo(r_2 output) throws IOException {
                output.writeString(1, PathEncoder.encode(document.key.path));
                output.H0(2, document.version.timestamp.seconds);
                output.y0(3, document.version.timestamp.nanos);
                output.q0(4, document.exists);
            }
        };
    }
}
