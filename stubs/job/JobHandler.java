// Compile-level stand-in for Google Analytics' AppMeasurementJobServiceImpl under a shrunk name (library internals reached only by merged
// library cases).
package job;

public final class JobHandler {
    /** The job service told when a job is done. */
    public final Object callback;

    public JobHandler(Object callback) {
        this.callback = callback;
    }
}
