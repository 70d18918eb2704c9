// Stand-in for AndroidX core's FingerprintManagerCompat under a shrunk name: holds the context the
// fingerprint checks use.
package fingerprint;

import android.content.Context;

public final class FingerprintCompat {
    public final Context context;
    public final int kind;

    public FingerprintCompat(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
