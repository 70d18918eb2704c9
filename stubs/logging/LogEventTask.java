// Compile-level stand-in for a library internal (reached only by merged library cases).
package logging;

public class LogEventTask {
}
