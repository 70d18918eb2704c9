// Compile-level stand-in for Firestore's EncodedPath (the order-preserving path encoding of its SQLite tables) (library internals reached only by merged library cases).
package paths;

public class PathEncoder {
    /** Each segment of the path's "/"-separated form, escaped, followed by the separator \u0001\u0001. */
    public static String encode(Object path) {
        StringBuilder sb = new StringBuilder();
        String text = path.toString();
        if (text.isEmpty()) {
            return "";
        }
        for (String segment : text.split("/")) {
            for (int i = 0; i < segment.length(); i++) {
                char c = segment.charAt(i);
                if (c == '\u0000') {
                    sb.append('\u0001').append('\u0010');
                } else if (c == '\u0001') {
                    sb.append('\u0001').append('\u0011');
                } else {
                    sb.append(c);
                }
            }
            sb.append('\u0001').append('\u0001');
        }
        return sb.toString();
    }
}
