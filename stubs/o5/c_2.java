// Stand-in for the Kotlin runtime's string-builder helper under a shrunk name: e starts a builder
// with the two strings.
package o5;

public final class c_2 {
    private c_2() {
    }

    public static StringBuilder e(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
