// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of TaskRunnable and the flag readers in app/measurement).
// Flag names for config.isEnabled, and the list of every flag.
package app.measurement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ExperimentFlags {
    public static final String backgroundTimestamp = "measurement.background_timestamp";

    public static final List<String> ALL_FLAGS = Collections.unmodifiableList(Arrays.asList(backgroundTimestamp));

    private ExperimentFlags() {
    }
}
