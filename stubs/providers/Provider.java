// Compile-level stand-in for a library's provider marker interface that extended.api.CombinedSource extends (library internals, no members called).
package providers;

public interface Provider {
}
