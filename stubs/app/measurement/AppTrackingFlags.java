// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// Consent settings and the stored app-instance id.
package app.measurement;

import java.util.EnumSet;

public class AppTrackingFlags {
    public final StringPref appInstanceIdPref = new StringPref();
    private final ConsentSettings settings = new ConsentSettings();

    public ConsentSettings consentSettings() {
        return settings;
    }

    /** The consent the user gave, per type; analytics storage is granted by default. */
    public static class ConsentSettings {
        private final EnumSet<ConsentType> denied = EnumSet.noneOf(ConsentType.class);

        public boolean isGranted(ConsentType type) {
            return !denied.contains(type);
        }
    }

    /** A stored string value. */
    public static class StringPref {
        private volatile String value;

        public void put(String newValue) {
            value = newValue;
        }
    }
}
