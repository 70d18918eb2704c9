// Compile-level stand-in for Firestore's model Document interface under its shrunk name (library
// internals reached only by merged library cases).
package la;

public interface g_2 {
}
