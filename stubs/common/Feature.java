// Compile-level stand-in for Play services' common Feature descriptor (library internals reached only by merged library cases).
package common;

public class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
