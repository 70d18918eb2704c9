// Compile-level stand-in for a library parse result (library internals reached only by merged library cases).
package parsing;

public class ParseResult {
}
