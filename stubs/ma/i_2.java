// Compile-level stand-in for Firestore's MutationBatch under its shrunk name (library internals
// reached only by merged library cases): the writes of one local batch.
package ma;

import java.util.List;

import a9.m_2;

public final class i_2 {
    public final int batchId;
    public final m_2 localWriteTime;
    public final List<?> baseMutations;
    public final List<?> mutations;

    public i_2(int batchId, m_2 localWriteTime, List<?> baseMutations, List<?> mutations) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }
}
