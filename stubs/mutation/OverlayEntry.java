// Compile-level stand-in for Firestore's Overlay (a mutation and the batch it came from) (library internals reached only by merged library cases).
package mutation;

public class OverlayEntry {
    public final int largestBatchId;
    public final MutationData mutation;

    public OverlayEntry(int largestBatchId, MutationData mutation) {
        this.largestBatchId = largestBatchId;
        this.mutation = mutation;
    }
}
