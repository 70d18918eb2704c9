// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the measurement classes already in app/measurement).
// Measurement settings handed to KeyStoreCipherHelper; none is read.
package app.measurement;

public class MeasurementConfig {
}
