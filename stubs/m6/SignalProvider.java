// Compile-level stand-in for the mobile ads SDK's view-signal provider (play-services-ads is not
// served; reached only by merged library cases): no ad view, so no signals.
package m6;

import android.os.Bundle;

public class SignalProvider {
    public Object getViewSignals() {
        return new Bundle();
    }
}
