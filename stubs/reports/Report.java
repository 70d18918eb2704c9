// Compile-level stand-in for a crash/usage report object handed to the JSON encoder (library internals reached only by merged library cases).
package reports;

public class Report {
}
