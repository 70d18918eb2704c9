// Compile-level stand-in for a play-services internal listener type that the registries hold and
// remove (reached only by merged library cases).
package tasks;

public interface TimeoutCallback {
}
