// Compile-level stand-in for Firestore's TargetData under its shrunk name (library internals reached only by merged library cases): a target, b target id,
// c sequence number, d purpose, e snapshot version, f last limbo-free version, g resume token.
package ka;

import ia.e0_2;

public final class s0_2 {
    public final e0_2 a;
    public final int b;
    public final long c;
    public final w_2 d;
    public final la.p_2 e;
    public final la.p_2 f;
    public final com.google.protobuf.k_2 g;
    public final Integer expectedCount;

    public s0_2(e0_2 target, int targetId, long sequenceNumber, w_2 purpose, la.p_2 snapshotVersion,
                la.p_2 lastLimboFreeSnapshotVersion, com.google.protobuf.k_2 resumeToken, Integer expectedCount) {
        this.a = target;
        this.b = targetId;
        this.c = sequenceNumber;
        this.d = purpose;
        this.e = snapshotVersion;
        this.f = lastLimboFreeSnapshotVersion;
        this.g = resumeToken;
        this.expectedCount = expectedCount;
    }
}
