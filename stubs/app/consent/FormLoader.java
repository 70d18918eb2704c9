// Stand-in for the consent SDK's form loader (UMP, not served by any registry). No consent form is
// ever required, so a load reports at once that no form is available.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

import app.common.MultiListener;

public class FormLoader {
    public final AtomicReference<Object> pendingCallback = new AtomicReference<>();

    public void load(Object presenter, MultiListener errorListener) {
        if (errorListener != null) {
            errorListener.onError(new ConsentError("No available form can be built.", 3).toFormError());
        }
    }
}
