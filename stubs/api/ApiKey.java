// Compile-level stand-in for a Play services API key (the API an client call is for) under the name
// the code uses (library internals reached only by merged library cases).
package api;

public class ApiKey {
    public final String name;

    public ApiKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
