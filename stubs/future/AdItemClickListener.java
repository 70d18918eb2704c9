// Compile-level stand-in for a library internal (reached only by merged library cases).
package future;

public class AdItemClickListener {
}
