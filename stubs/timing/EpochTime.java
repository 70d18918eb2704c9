// Compile-level stand-in for Firestore's Timestamp (library internals reached only by merged library cases).
package timing;

import java.util.Date;

public class EpochTime {
    public final long seconds;
    public final int nanoseconds;

    /**
     * Unchecked here; Firebase Timestamp rejects out-of-range seconds or nanos.
     */
    public EpochTime(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public EpochTime(Date date) {
        long millis = date.getTime();
        long secs = Math.floorDiv(millis, 1000L);
        this.seconds = secs;
        this.nanoseconds = (int) (millis - secs * 1000L) * 1000000;
    }
}
