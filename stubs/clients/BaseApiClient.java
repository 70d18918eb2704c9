// Compile-level stand-in for Play services' base API client (library internals reached only by merged library cases).
package clients;

public abstract class BaseApiClient implements Client {
    public Object service;

    public Object getService() {
        return service;
    }
}
