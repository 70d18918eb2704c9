// Compile-level stand-in for a WorkManager internal under a shrunk name (imported by the dashboard
// click handler, which calls none of its members).
package work;

public interface WorkQueue {
}
