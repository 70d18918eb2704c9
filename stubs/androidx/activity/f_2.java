// Stand-in for the string-building helpers R8 outlined into an androidx.activity class: each joins
// its arguments, as the StringBuilder chains they replace did.
package androidx.activity;

public final class f_2 {
    private f_2() {
    }

    public static String t(String prefix, int value) {
        return prefix + value;
    }

    public static String v(String a, String b) {
        return a + b;
    }

    public static String w(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder y(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder z(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /** The operation is not supported for this value. */
    public static void B(Object value) {
        throw new UnsupportedOperationException(String.valueOf(value));
    }
}
