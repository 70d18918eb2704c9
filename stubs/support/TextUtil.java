// Compile-level stand-in for Firestore's Util.repeatSequence and its query batch size (library internals reached only by merged library cases).
package support;

public class TextUtil {
    public static final int batchCount = 100;

    public static StringBuilder repeatSequence(CharSequence sequence, int count, CharSequence delimiter) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(delimiter);
            }
            sb.append(sequence);
        }
        return sb;
    }
}
