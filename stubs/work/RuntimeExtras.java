// Compile-level stand-in for WorkManager's WorkerParameters.RuntimeExtras under a shrunk name (library internals reached only by merged
// library cases).
package work;

public final class RuntimeExtras {
}
