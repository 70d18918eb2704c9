// Compile-level stand-in for gRPC's default-port provider (library internals reached only by merged library cases).
package transport;

public interface PortResolver {
    int getDefaultPort();
}
