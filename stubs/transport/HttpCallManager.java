// Compile-level stand-in for gRPC's OkHttp client transport, named only as the logger's name (library internals reached only by merged library cases).
package transport;

public class HttpCallManager {
}
