// Compile-level stand-in for Glide's Resource (library internals reached only by merged library cases).
package engine;

public interface ResourceRef {
    Object get();
}
