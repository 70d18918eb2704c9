// Compile-level stand-in for a library's shared empty placeholder object (library internals reached only by merged library cases).
package defaults;

public class Placeholders {
    public static final Object EMPTY = new Object();
}
