// Compile-level stand-in for the handler that re-dispatches unsent events (library internals reached only by merged library cases).
package handlers;

import scopes.Scope;

public interface EventHandler {
    Object dispatchUnsent(Scope scope, Object events, Object unused);
}
