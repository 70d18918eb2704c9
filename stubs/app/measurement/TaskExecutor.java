// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the measurement classes already in app/measurement).
// The executor a MeasurementHost runs measurement work on; no member is called.
package app.measurement;

public interface TaskExecutor {
}
