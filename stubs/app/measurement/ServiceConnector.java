// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// The connection to the measurement service; never bound in the stand-in.
package app.measurement;

public class ServiceConnector {
    public final Object core;
    public MeasurementService service;
    public long lastServiceUse;

    public ServiceConnector(Object core) {
        this.core = core;
    }

    public void recordServiceUse() {
        lastServiceUse = System.currentTimeMillis();
    }
}
