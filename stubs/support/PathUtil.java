// Compile-level stand-in for Firebase Storage's path normalizer (library internals reached only by merged library cases).
package support;

public class PathUtil {
    /** Trims the path and drops leading, trailing and repeated slashes. */
    public static String normalize(String path) {
        if (path == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String segment : path.trim().split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(segment);
        }
        return sb.toString();
    }
}
