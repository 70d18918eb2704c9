// Compile-level stand-in for the filter applied to decoded remote-document rows (library internals reached only by merged library cases).
package support;

public interface RowFilter {
    boolean test(Object document);
}
