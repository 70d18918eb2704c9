// Stand-in for the marker type of the library constructor that builds ClientDispatcher's kind 20 (a
// library's internals reached only by that constructor): carries nothing.
package velvotor.client;

public final class ConstructorTag {
}
