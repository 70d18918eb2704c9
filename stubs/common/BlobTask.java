// Compile-level stand-in for Firestore's overlay decode task (library internals reached only by merged library cases).
package common;

import java.util.Map;

import app.memory.util.AppPreferences;
import mutation.OverlayEntry;

public class BlobTask implements Runnable {
    public final int largestBatchId;
    public final int kind;
    public final AppPreferences owner;
    public final byte[] blob;
    public final Map map;

    public BlobTask(int largestBatchId, int kind, AppPreferences owner, byte[] blob, Map map) {
        this.largestBatchId = largestBatchId;
        this.kind = kind;
        this.owner = owner;
        this.blob = blob;
        this.map = map;
    }

    @Override
    public void run() {
        OverlayEntry entry = owner.parseOverlay(largestBatchId, blob);
        synchronized (map) {
            map.put(entry.mutation.key, entry);
        }
    }
}
