// Compile-level stand-in for Firestore's TargetData under its shrunk name (library internals reached only by merged library cases): a target, b target id,
// c sequence number, d purpose, e snapshot version, f last limbo-free version, g resume token.
package ka;

import ia.e0_2;

public final class s0_2 {
    public final e0_2 a;
    public final int b;
    public final long c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Integer expectedCount;

    public s0_2(e0_2 target, int targetId, long sequenceNumber, Object purpose, Object snapshotVersion,
                Object lastLimboFreeSnapshotVersion, Object resumeToken, Integer expectedCount) {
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
