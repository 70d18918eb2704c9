/*
 * Lazily takes one value from a delegate provider on the first get and returns that same value on
 * every later call. Both fields are volatile, so the lock-free fast read sees a fully published
 * result. Once the value is stored, the delegate is dropped.
 */
package app.scope;

import inject.Provider;

/**
 * Wraps a provider and caches the first value it returns, using double-checked locking.
 */
public final class ScopedProvider implements Provider {

    /**
     * A unique sentinel, so a null returned by the delegate is still cached as a real value.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Returns the given source wrapped in a scoped provider, unless it already is one.
     */
    public static Provider of(ProviderSource delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    public volatile Provider delegate;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(ProviderSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Fast path: a single volatile read with no locking once the value is set.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-checks under the lock, because another thread may have stored the value while
                // this one waited.
                if ((result = instance) == UNINITIALIZED) {
                    result = delegate.get();

                    // The lock is reentrant, so delegate.get can call back into get on this thread
                    // and store a value first. A different value there causes a throw instead of
                    // being silently replaced.
                    final Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }

                    instance = result;
                    // After instance is set, get never reaches the delegate again, so releasing it
                    // lets it be garbage-collected.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
