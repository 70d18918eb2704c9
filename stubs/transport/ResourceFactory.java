// Compile-level stand-in for gRPC's SharedResourceHolder.Resource for executors (library internals reached only by merged library cases).
package transport;

public interface ResourceFactory {
    Object createExecutor();

    void shutdownExecutor(Object executor);
}
