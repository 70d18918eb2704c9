// Stand-in for the consent SDK's form manager (UMP, not served by any registry): no form is cached.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public class FormManager {
    public final AtomicReference<Object> cachedForm = new AtomicReference<>();
    public final LazyProvider presenterProvider;

    public FormManager(final ConsentRegistry registry) {
        this.presenterProvider = new LazyProvider(() -> {
            FormPresenter presenter = new FormPresenter(null, null);
            presenter.registry = registry;
            return presenter;
        });
    }
}
