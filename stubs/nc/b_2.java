// Compile-level stand-in for PerfMark under a shrunk name (library internals reached only by merged
// library cases): d starts a traced task, f stops it; tracing is off, so both do nothing.
package nc;

public final class b_2 {
    private b_2() {
    }

    public static void d() {
    }

    public static void f() {
    }
}
