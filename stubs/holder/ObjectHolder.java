// Compile-level stand-in for a shrunk holder of one value (also a request's extras) under a shrunk name (library internals reached only by merged
// library cases).
package holder;

import android.os.Bundle;

public final class ObjectHolder {
    public final int kind;
    public Object value;
    public final Bundle extras = new Bundle();

    public ObjectHolder(int kind) {
        this.kind = kind;
    }

    public void putBundle(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
    }
}
