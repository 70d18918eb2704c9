// Compile-level stand-in for Glide's Options as a decoder receives them (library internals reached only by merged library cases).
package options;

public class DecodeOptions {
}
