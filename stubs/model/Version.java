// Compile-level stand-in for Firestore's SnapshotVersion (library internals reached only by merged
// library cases): a read time.
package model;

import time.Stamp;

public final class Version implements Comparable<Version> {
    public static final Version NONE = new Version(new Stamp(0, 0));

    public final Stamp timestamp;

    public Version(Stamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(Version other) {
        int c = Long.compare(timestamp.seconds, other.timestamp.seconds);
        return c != 0 ? c : Integer.compare(timestamp.nanos, other.timestamp.nanos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && compareTo((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp.seconds) * 31 + timestamp.nanos;
    }
}
