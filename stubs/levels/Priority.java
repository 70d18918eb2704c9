// Compile-level stand-in for the Firebase transport's event Priority (library internals reached only by merged library cases).
package levels;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
