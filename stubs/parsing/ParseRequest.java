// Compile-level stand-in for a library parse request (library internals reached only by merged library cases).
package parsing;

public class ParseRequest {
}
