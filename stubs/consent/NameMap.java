// Stand-in for the analytics library's event-name mapper under the shrunk name the library case of
// ServiceTask uses: the name at the same index of the second list, or null when it is not in the first.
package consent;

public final class NameMap {
    private NameMap() {
    }

    public static String mapName(String name, String[] from, String[] to) {
        if (name == null || from == null || to == null) {
            return null;
        }
        int n = Math.min(from.length, to.length);
        for (int i = 0; i < n; i++) {
            if (name.equals(from[i])) {
                return to[i];
            }
        }
        return null;
    }
}
