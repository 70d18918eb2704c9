// Compile-level stand-in for the consent information a library reads (library internals reached only by merged library cases).
package common;

public class ConsentInfo {
}
