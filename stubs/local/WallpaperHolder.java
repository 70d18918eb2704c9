// Compile-level stand-in for Firestore's paged overlay row consumer that remembers the last row read (library internals reached only by merged library cases).
package local;

import android.database.Cursor;

import java.util.Map;
import java.util.function.Consumer;

import app.memory.util.AppPreferences;
import support.TaskQueue;

public class WallpaperHolder implements Consumer<Cursor> {
    public final AppPreferences owner;
    public final int[] lastBatchId;
    public final String[] lastCollectionPath;
    public final String[] lastDocumentId;
    public final TaskQueue executor;
    public final Map map;

    public WallpaperHolder(AppPreferences owner, int[] lastBatchId, String[] lastCollectionPath, String[] lastDocumentId, TaskQueue executor, Map map) {
        this.owner = owner;
        this.lastBatchId = lastBatchId;
        this.lastCollectionPath = lastCollectionPath;
        this.lastDocumentId = lastDocumentId;
        this.executor = executor;
        this.map = map;
    }

    @Override
    public void accept(Cursor cursor) {
        lastBatchId[0] = cursor.getInt(1);
        lastCollectionPath[0] = cursor.getString(2);
        lastDocumentId[0] = cursor.getString(3);
        owner.processOverlayRow(executor, map, cursor);
    }
}
