// Compile-level stand-in for Firestore's local MaybeDocument proto under its shrunk name (library
// internals reached only by merged library cases). D() is the document type case: 1 no document,
// 2 document, 3 unknown document, 4 not set.
package na;

import com.google.protobuf.b0_2;
import com.google.protobuf.e0_2;

import fb.j_2;

public class b_2 extends e0_2 {
    public int documentTypeCase = 4;
    public Object documentType;
    public boolean hasCommittedMutations;

    /** newBuilder */
    public static b0_2 H() {
        return new b0_2(new b_2());
    }

    /** setHasCommittedMutations */
    public static void y(b_2 message, boolean value) {
        message.hasCommittedMutations = value;
    }

    /** setNoDocument */
    public static void z(b_2 message, d_2 noDocument) {
        message.documentTypeCase = 1;
        message.documentType = noDocument;
    }

    /** setDocument */
    public static void A(b_2 message, j_2 document) {
        message.documentTypeCase = 2;
        message.documentType = document;
    }

    /** setUnknownDocument */
    public static void B(b_2 message, i_2 unknownDocument) {
        message.documentTypeCase = 3;
        message.documentType = unknownDocument;
    }

    /** getDocumentTypeCase */
    public int D() {
        return documentTypeCase;
    }

    /** getHasCommittedMutations */
    public boolean E() {
        return hasCommittedMutations;
    }

    /** getNoDocument */
    public d_2 F() {
        // On any other case these getters give a new empty message per call, where protobuf
        // returns its one shared default instance.
        return documentTypeCase == 1 ? (d_2) documentType : new d_2();
    }

    /** getDocument */
    public j_2 C() {
        return documentTypeCase == 2 ? (j_2) documentType : new j_2();
    }

    /** getUnknownDocument */
    public i_2 G() {
        return documentTypeCase == 3 ? (i_2) documentType : new i_2();
    }
}
