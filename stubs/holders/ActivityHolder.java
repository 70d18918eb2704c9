// Compile-level stand-in for a merged library lambda class under a shrunk name (reached only by
// merged library cases): holds its owner, and as a row mapper of the local store's queries maps a
// row to nothing (no stored overlay is kept).
package holders;

import android.database.Cursor;

import java.util.function.Function;

public final class ActivityHolder implements Function<Cursor, Object> {
    public final int kind;
    public final Object owner;

    public ActivityHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Cursor cursor) {
        return null;
    }
}
