// Compile-level stand-in for a library's source marker interface that CombinedSource extends (library internals, no members called).
package extended.api;

public interface Source {
}
