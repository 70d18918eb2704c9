// Compile-level stand-in for the holder of a library's default configuration (library internals reached only by merged library cases).
package suppliers;

public class ConfigDefaults {
    public static final Config defaultConfig = new Config();
}
