// Compile-level stand-in for a Play services API client handle (library internals reached only by merged library cases).
package clients;

public interface Client {
}
