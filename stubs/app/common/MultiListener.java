// Stand-in for the consent SDK's merged listener (UMP, not served by any registry): kind and target
// kept; an error is passed on to a target that is itself a FormLoadCallback.
package app.common;

import app.consent.ConsentError;
import app.consent.FormLoadCallback;

public class MultiListener {
    public final int kind;
    public final Object target;

    public MultiListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onError(ConsentError error) {
        if (target instanceof FormLoadCallback) {
            ((FormLoadCallback) target).onFailure(error);
        }
    }
}
