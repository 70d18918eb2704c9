// Compile-level stand-in for Firestore's overlay row consumer (library internals reached only by merged library cases).
package local;

import android.database.Cursor;

import java.util.Map;
import java.util.function.Consumer;

import app.memory.util.AppPreferences;
import support.TaskQueue;

public class QuoteImageViewHolder implements Consumer<Cursor> {
    public final AppPreferences owner;
    public final TaskQueue executor;
    public final Map map;
    public final int kind;

    public QuoteImageViewHolder(AppPreferences owner, TaskQueue executor, Map map, int kind) {
        this.owner = owner;
        this.executor = executor;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public void accept(Cursor cursor) {
        owner.processOverlayRow(executor, map, cursor);
    }
}
