// Stand-in for a library's int-to-state converter under the shrunk name the library case of ServiceTask
// uses (WorkManager's WorkTypeConverters.intToState: 0 ENQUEUED ... 5 CANCELLED).
package consent;

public final class IntCodes {
    private IntCodes() {
    }

    public static int toState(int value) {
        if (value < 0 || value > 5) {
            throw new IllegalArgumentException("Could not convert " + value + " to State");
        }
        return value;
    }
}
