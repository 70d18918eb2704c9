// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the measurement classes already in app/measurement).
// Base of the measurement components that need no registration with the core.
package app.measurement;

import base.ComponentHolder;

public abstract class BaseComponent extends ComponentHolder {
    protected BaseComponent(Object owner) {
        super(owner);
    }

    public abstract boolean performInit();
}
