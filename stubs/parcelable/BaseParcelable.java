// Compile-level stand-in for Play services' AbstractSafeParcelable (library internals reached only by merged library cases).
package parcelable;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
