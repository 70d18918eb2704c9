// Stand-in for the consent SDK's component registry (UMP, not served by any registry): one per
// process, with providers for the consent state and the form manager.
package app.consent;

import android.content.Context;

public class ConsentRegistry {
    private static ConsentRegistry instance;

    public final LazyProvider consentStateProvider;
    public final LazyProvider formManagerProvider;

    private ConsentRegistry() {
        consentStateProvider = new LazyProvider(ConsentState::new);
        formManagerProvider = new LazyProvider(() -> new FormManager(this));
    }

    public static synchronized ConsentRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentRegistry();
        }
        return instance;
    }
}
