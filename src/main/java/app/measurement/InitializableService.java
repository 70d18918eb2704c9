/*
 * Base for components owned by an AnalyticsCore, which counts registrations and completed setups.
 * Construction counts one registration, initialize runs performInit at most once successfully, and
 * checkInitialized guards later use.
 */
package app.measurement;

import base.ComponentHolder;

public abstract class InitializableService extends ComponentHolder {
    public boolean initialized;

    public InitializableService(AnalyticsCore core) {
        super(core);
        ((AnalyticsCore) owner).registeredComponents++;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Only a false return from performInit marks the component initialized and bumps the
        // core's atomic counter. A true return leaves it uninitialized, so initialize may be
        // called again.
        if (!performInit()) {
            ((AnalyticsCore) owner).initializedComponents.incrementAndGet();
            initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean performInit();
}
