// Compile-level stand-in for the Realtime Database's NodeFilter.CompleteChildSource (library internals reached only by merged library cases).
package filter;

public interface ChildSource {
}
