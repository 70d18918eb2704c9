// Compile-level stand-in for Firestore's FieldIndex.IndexOffset (library internals reached only by
// merged library cases).
package model;

import ordering.OffsetComparator;

public final class IndexOffset {
    public static final OffsetComparator COMPARATOR = new OffsetComparator();

    public final Version readTime;
    public final DocKey documentKey;
    public final int largestBatchId;

    public IndexOffset(Version readTime, DocKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }
}
