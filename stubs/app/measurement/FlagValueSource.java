// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the measurement classes already in app/measurement).
// Gives the current value of one experiment flag.
package app.measurement;

public interface FlagValueSource {
    Object getValue();
}
