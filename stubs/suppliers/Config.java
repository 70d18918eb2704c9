// Compile-level stand-in for a library's default configuration object (library internals reached only by merged library cases).
package suppliers;

public class Config {
}
