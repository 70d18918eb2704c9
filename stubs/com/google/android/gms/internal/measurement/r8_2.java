// Compile-level stand-in for analytics' boolean experiment flags under their shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

public class r8_2 {
    public static final Flag a = new Flag("measurement.client.sessions.check_on_reset_and_enable2", false);
    public static final Flag b = new Flag("measurement.client.sessions.check_on_startup", false);

    /** A flag reads as its default value. */
    public static class Flag {
        public final String name;
        public final Object defaultValue;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public Object b() {
            return defaultValue;
        }
    }
}
