// Compile-level stand-in for Firestore's local Target proto under its shrunk name (library internals
// reached only by merged library cases).
package na;

import com.google.protobuf.b0_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.k_2;
import com.google.protobuf.z1_2;

import firestore.c1_2;
import firestore.e1_2;

public class g_2 extends e0_2 {
    /** Which target the message holds; the ordinal is what decoding switches on. */
    public enum TargetTypeCase { QUERY, DOCUMENTS, TARGETTYPE_NOT_SET }

    public int targetId;
    public long lastListenSequenceNumber;
    public z1_2 snapshotVersion = new z1_2();
    public z1_2 lastLimboFreeSnapshotVersion = new z1_2();
    public k_2 resumeToken = new k_2(new byte[0]);
    public TargetTypeCase targetTypeCase = TargetTypeCase.TARGETTYPE_NOT_SET;
    public Object targetType;

    /** newBuilder */
    public static b0_2 O() {
        return new b0_2(new g_2());
    }

    /** setTargetId */
    public static void C(g_2 message, int targetId) {
        message.targetId = targetId;
    }

    /** setLastListenSequenceNumber */
    public static void F(g_2 message, long sequenceNumber) {
        message.lastListenSequenceNumber = sequenceNumber;
    }

    /** setLastLimboFreeSnapshotVersion */
    public static void A(g_2 message, z1_2 version) {
        message.lastLimboFreeSnapshotVersion = version;
    }

    /** setSnapshotVersion */
    public static void D(g_2 message, z1_2 version) {
        message.snapshotVersion = version;
    }

    /** setResumeToken */
    public static void E(g_2 message, k_2 resumeToken) {
        // This stub stores null as given, where the generated protobuf-lite setter throws
        // NullPointerException.
        message.resumeToken = resumeToken;
    }

    /** setDocuments */
    public static void z(g_2 message, c1_2 documents) {
        message.targetTypeCase = TargetTypeCase.DOCUMENTS;
        message.targetType = documents;
    }

    /** setQuery */
    public static void y(g_2 message, e1_2 query) {
        message.targetTypeCase = TargetTypeCase.QUERY;
        message.targetType = query;
    }

    /** getTargetId */
    public int M() {
        return targetId;
    }

    /** getSnapshotVersion */
    public z1_2 L() {
        return snapshotVersion;
    }

    /** getLastLimboFreeSnapshotVersion */
    public z1_2 H() {
        return lastLimboFreeSnapshotVersion;
    }

    /** getResumeToken */
    public k_2 K() {
        return resumeToken;
    }

    /** getLastListenSequenceNumber */
    public long I() {
        return lastListenSequenceNumber;
    }

    /** getTargetTypeCase */
    public TargetTypeCase N() {
        return targetTypeCase;
    }

    /** getQuery */
    public e1_2 J() {
        // When another case is set, this stub builds a new empty message on each call, where the
        // generated getter returns the shared default instance.
        return targetTypeCase == TargetTypeCase.QUERY ? (e1_2) targetType : new e1_2();
    }

    /** getDocuments */
    public c1_2 G() {
        return targetTypeCase == TargetTypeCase.DOCUMENTS ? (c1_2) targetType : new c1_2();
    }
}
