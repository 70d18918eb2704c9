// Compile-level stand-in for Firestore's remote-document row consumer (library internals reached only by merged library cases).
package local;

import android.database.Cursor;

import java.util.Map;
import java.util.function.Consumer;

import app.memory.util.AppPreferences;
import support.TaskQueue;

public class DocumentRowHandler implements Consumer<Cursor> {
    public final AppPreferences owner;
    public final TaskQueue executor;
    public final Map map;
    public final int kind;

    public DocumentRowHandler(AppPreferences owner, TaskQueue executor, Map map, int kind) {
        this.owner = owner;
        this.executor = executor;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public void accept(Cursor cursor) {
        owner.processDocumentRow(executor, map, cursor, null);
    }
}
