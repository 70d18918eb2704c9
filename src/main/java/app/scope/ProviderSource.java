package app.scope;

import inject.Provider;

/**
 * A provider that can be wrapped by {@link ScopedProvider}.
 */
public interface ProviderSource extends Provider {
}
