// Stand-in for the consent SDK's (UMP) info-update task under the shrunk name the library case of
// ServiceTask uses (not served by any registry).
package consentupdate;

import android.os.Handler;
import android.os.Looper;

public class UpdateTask {
    /** A Handler on the main thread (the callers cast it). */
    public final Object mainHandler = new Handler(Looper.getMainLooper());
    /** A consent.AdFormBuilder (the callers cast it); none while consent is not required. */
    public Object formBuilder;

    public UpdateTask() {
    }
}
