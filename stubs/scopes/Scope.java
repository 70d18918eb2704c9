// Compile-level stand-in for the scope an unsent-event dispatch runs in (library internals reached only by merged library cases).
package scopes;

public class Scope {
}
