// Stand-in for the Realtime Database's event sink of a sync session (Firebase internals; reached
// only by the session-setup case of TaskRunnable).
package app.measurement;

public class AnalyticsSink {
}
