// Stand-in for a library's log tag holder (internals of the merged TaskRunnable cases).
package app.tools;

public class LogContext {
    public final String tag;

    public LogContext(String tag) {
        this.tag = tag;
    }
}
