// Compile-level stand-in for a library internal (reached only by merged library cases): the write
// hook AppPreferences' library case implements.
package callbacks;

public interface LoadListener {
    void write();
}
