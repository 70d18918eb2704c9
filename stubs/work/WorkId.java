// Compile-level stand-in for WorkManager's WorkGenerationalId under a shrunk name (library internals reached only by merged
// library cases).
package work;

public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
