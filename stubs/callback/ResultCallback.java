// Compile-level stand-in for a font-loading result callback (library internals reached only by merged library cases).
package callback;

public interface ResultCallback {
}
