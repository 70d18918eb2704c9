// Compile-level stand-in for Guava's Preconditions.checkPositionIndex (library internals reached only by merged library cases).
package validation;

public class IndexChecks {
    public static int checkPositionIndex(int index, int size) {
        // The messages differ from Guava's, and a negative size gives IndexOutOfBoundsException
        // here, where Guava throws IllegalArgumentException.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and size (" + size + ")");
        }
        return index;
    }
}
