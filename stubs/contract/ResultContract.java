// Compile-level stand-in for a library internal (reached only by merged library cases).
package contract;

public class ResultContract {
}
