// Compile-level stand-in for Firestore's DocumentOverlayCache (library internals reached only by merged library cases).
package local;

import java.util.HashMap;
import java.util.TreeSet;

import model.DocKey;
import model.DocPath;
import mutation.OverlayEntry;

public interface OverlayStore {
    OverlayEntry getOverlayMutation(DocKey key);

    HashMap getOverlaysForKeys(TreeSet keys);

    void addOverlays(int largestBatchId, HashMap overlays);

    void removeOverlaysUpTo(int batchId);

    HashMap getOverlaysForCollection(DocPath collection, int sinceBatchId);

    HashMap getOverlaysForGroup(int sinceBatchId, int count, String collectionGroup);
}
