// Compile-level stand-in for a library internal (reached only by merged library cases).
package compat;

public class VersionChecks {
}
