// Compile-level stand-in for the callback that receives a database insert's row count (library internals reached only by merged library cases).
package results;

public interface ResultCallback {
    void onResult(long count);
}
