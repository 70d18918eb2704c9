// Compile-level stand-in for a task gRPC's serializing executor queues, under the name the code uses
// (library internals reached only by merged library cases).
package rpc;

public interface QueuedTask extends Runnable {
}
