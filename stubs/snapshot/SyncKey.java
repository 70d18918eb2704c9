// Stand-in for the Realtime Database's ChildKey (not served by any registry): a child's name, ordered
// as the database orders keys (integer-like keys first, numerically, then the rest as strings).
package snapshot;

public final class SyncKey implements Comparable<SyncKey> {
    public final String key;
    private final Long intValue;

    public SyncKey(String key) {
        this.key = key;
        Long parsed = null;
        // Keys up to 18 digits count as integers here; the database uses only the 32-bit int
        // range.
        if (key != null && key.matches("-?\\d{1,18}")) {
            try {
                parsed = Long.parseLong(key);
            } catch (NumberFormatException e) {
                parsed = null;
            }
        }
        this.intValue = parsed;
    }

    public static SyncKey fromString(String key) {
        return new SyncKey(key);
    }

    public String asString() {
        return key;
    }

    public boolean isInt() {
        return intValue != null;
    }

    public long intValue() {
        return intValue == null ? 0L : intValue;
    }

    @Override
    public int compareTo(SyncKey other) {
        if (isInt() && other.isInt()) {
            return Long.compare(intValue, other.intValue);
        }
        if (isInt()) {
            return -1;
        }
        if (other.isInt()) {
            return 1;
        }
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SyncKey && key.equals(((SyncKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
