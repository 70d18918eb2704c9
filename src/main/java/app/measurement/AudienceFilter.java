/*
 * Evaluates single audience filter conditions against a value. evaluateNumeric compares a
 * BigDecimal against one bound, a tolerance window or a closed range. evaluateString applies
 * prefix, suffix, substring, equality, regex or list-membership tests to a string. Both evaluators
 * return null instead of false when the condition object is incomplete or its operands cannot be
 * parsed, and negate passes that null through unchanged. Instances carry a name, an index and four
 * nullable result fields that the static methods here do not touch.
 */
package app.measurement;

import common.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
    public Boolean stringMatch;
    public Boolean numericMatch;
    public Long numericMax;
    public Long numericMin;
    public final String name;
    public final int index;

    public AudienceFilter(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * The value of info.B() picks the test, and the predicate methods on info must report the
     * needed operands present. A B() of 1 is rejected outright. For B() of 5 the range ends come
     * from u() and t(); otherwise the single bound comes from s(). Each string must pass
     * MeasurementUtils.isNumeric and BigDecimal parsing, or the result is null.
     */
    public static Boolean evaluateNumeric(BigDecimal value,
                                             com.google.android.gms.internal.measurement.o1_2 info, double epsilon) {
        BigDecimal value1, value2, value3;
        Preconditions.checkNotNull(info);
        if (!info.w() || info.B() == 1) {
            return null;
        }
        if (info.B() == 5) {
            if (!info.A() || !info.z()) {
                return null;
            }
        } else if (!info.x()) {
            return null;
        }
        int result = info.B();
        if (info.B() == 5) {
            if (!MeasurementUtils.isNumeric(info.u()) || !MeasurementUtils.isNumeric(info.t())) {
                return null;
            }
            try {
                value1 = null;
                value2 = new BigDecimal(info.u());
                value3 = new BigDecimal(info.t());
            } catch (NumberFormatException ignored) {
                return null;
            }
        } else {
            if (!MeasurementUtils.isNumeric(info.s())) {
                return null;
            }
            try {
                value2 = null;
                value3 = null;
                value1 = new BigDecimal(info.s());
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        if (result == 5) {
            if (value2 == null) {
                return null;
            }
        } else if (value1 == null) {
            return null;
        }
        // Subtracting one maps B() 2 to less-than, 3 to greater-than, 4 to equality and 5 to an
        // inclusive range. For example, B() 5 with bounds "10" and "20" gives true for 15 and for
        // 20, and false for 21.
        switch (result - 1) {
            case 1:
                if (value1 == null) {
                    return null;
                }
                return value.compareTo(value1) < 0;
            case 2:
                if (value1 == null) {
                    return null;
                }
                return value.compareTo(value1) > 0;
            // Tolerance example: target 10 and epsilon 0.5 give the open window 9 to 11, so 10.9
            // matches and 11 does not. new BigDecimal(double) keeps the exact binary value, so an
            // epsilon of 0.1 widens the window by slightly more than 0.2. With epsilon 0,
            // compareTo equality ignores scale, so 10 equals 10.00.
            case 3:
                if (value1 == null) {
                    return null;
                }
                // With a tolerance, the value must lie strictly within two epsilons of the target
                return epsilon != 0.0
                        ? value.compareTo(value1.subtract(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) > 0 && value.compareTo(value1.add(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) < 0
                        : value.compareTo(value1) == 0;
            case 4:
                if (value2 == null) {
                    return null;
                }
                // Both ends are inclusive; value3 is parsed alongside value2, so it is non-null
                // whenever value2 is.
                return value.compareTo(value2) >= 0 && value.compareTo(value3) <= 0;
            default:
                return null;
        }
    }

    /**
     * A null value, failed predicate checks on info, z() of 1, or z() of 7 with q() of 0 all give
     * null. When v() is false the test is case insensitive: the pattern, list entries and value
     * are upper-cased with Locale.ENGLISH so results do not change with the device locale. Regex
     * patterns (z() 2) keep their text and rely on compile flags instead.
     */
    public static Boolean evaluateString(String value, com.google.android.gms.internal.measurement.s1_2 info, AnalyticsLogger logger) {
        Pattern regexp;
        boolean contains;
        Preconditions.checkNotNull(info);
        if (value == null) {
            return null;
        }

        if (!info.y()) {
            return null;
        }
        if (info.z() == 1) {
            return null;
        }

        if (info.z() == 7) {
            if (info.q() == 0) {
                return null;
            }
        } else if (!info.x()) {
            return null;
        }

        int result = info.z();
        boolean match = info.v();
        String upperCase;
        if (match || result == 2 || result == 7) {
            upperCase = info.t();
        } else {
            upperCase = info.t().toUpperCase(Locale.ENGLISH);
        }
        String upperCase2 = upperCase;
        List<String> values;
        if (info.q() == 0) {
            values = null;
        } else {
            values = info.u();
            if (!match) {
                ArrayList<String> list1 = new ArrayList<String>(values.size());
                Iterator<String> iterator = values.iterator();
                while (iterator.hasNext()) {
                    list1.add(((String) iterator.next()).toUpperCase(Locale.ENGLISH));
                }
                values = Collections.unmodifiableList(list1);
            }
        }
        List<String> list = values;
        String s2 = result == 2 ? upperCase2 : null;
        // For z() 7 a non-empty list is required, and for other codes a non-null pattern;
        // otherwise the method falls through to null.
        if (result == 7) {
            if (list != null && !list.isEmpty()) {
                contains = true;
            } else {
                contains = false;
            }
        } else if (upperCase2 != null) {
            contains = true;
        } else {
            contains = false;
        }
        if (contains) {
            if (!match && result != 2) {
                value = value.toUpperCase(Locale.ENGLISH);
            }
            String match1 = value;
            // Subtracting one maps z() 2 to a regex, 3 starts-with, 4 ends-with, 5 contains, 6
            // equals and 7 list membership. For example, pattern "abc" with v() false, z() 3 and
            // value "ABCdef" compares "ABCDEF" with "ABC" and returns true.
            switch (result - 1) {
                case 1:
                    if (s2 == null) {
                        return null;
                    }
                    // CASE_INSENSITIVE | UNICODE_CASE unless the filter is case sensitive
                    int flag = true != match ? 66 : 0;
                    try {
                        regexp = Pattern.compile(s2, flag);
                    } catch (PatternSyntaxException ignored) {
                        // A malformed expression is logged and yields null rather than false.
                        logger.warn.log(s2, "Invalid regular expression in REGEXP audience filter. expression");
                        return null;
                    }
                    // matches() requires the whole value to fit, so pattern "ab" does not match
                    // "abc".
                    return regexp.matcher(match1).matches();
                case 2:
                    return match1.startsWith(upperCase2);
                case 3:
                    return match1.endsWith(upperCase2);
                case 4:
                    return match1.contains(upperCase2);
                case 5:
                    return match1.equals(upperCase2);
                case 6:
                    if (list == null) {
                        return null;
                    }
                    return list.contains(match1);
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Returns value XOR negate while keeping null: true with negate true gives false, and false
     * with negate true gives true.
     */
    public static Boolean negate(Boolean value, boolean negate) {
        if (value == null) {
            return null;
        } else {
            return value != negate;
        }
    }
}
