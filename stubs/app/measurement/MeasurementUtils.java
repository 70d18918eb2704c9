// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the measurement classes already in app/measurement).
package app.measurement;

import java.util.regex.Pattern;

public final class MeasurementUtils {
    private static final Pattern NUMERIC = Pattern.compile("^[-+]?[0-9]*\\.?[0-9]+$");

    private MeasurementUtils() {
    }

    /** True for a plain decimal number of at most 310 characters, e.g. "-12.5". */
    public static boolean isNumeric(String value) {
        return value != null && value.length() <= 310 && NUMERIC.matcher(value).matches();
    }
}
