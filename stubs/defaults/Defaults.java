// Compile-level stand-in for a library's initial-value holder (library internals reached only by merged library cases).
package defaults;

public class Defaults {
    public static final Object initialValue = new Object();
}
