// Compile-level stand-in for gRPC's SharedResourceHolder.Resource under the name the code uses
// (library internals reached only by merged library cases): creates and closes a shared resource.
package rpc;

public interface Resource {
    Object create();

    void close(Object instance);
}
