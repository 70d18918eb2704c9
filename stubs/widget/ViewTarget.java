// Compile-level stand-in for a shrunk view target under a shrunk name (library internals reached only by merged
// library cases).
package widget;

public final class ViewTarget {
}
