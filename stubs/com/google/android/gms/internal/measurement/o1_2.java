// Compile-level stand-in for analytics' numeric audience-filter proto under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

public class o1_2 {
    /** Comparison operator: 1 unknown, 2 less than, 3 greater than, 4 equal, 5 between. */
    public Integer comparisonType;
    public String comparisonValue;
    public String minComparisonValue;
    public String maxComparisonValue;

    /** hasComparisonType. */
    public boolean w() {
        return comparisonType != null;
    }

    /** getComparisonType. */
    public int B() {
        return comparisonType == null ? 1 : comparisonType;
    }

    /** hasMinComparisonValue. */
    public boolean A() {
        return minComparisonValue != null;
    }

    /** hasMaxComparisonValue. */
    public boolean z() {
        return maxComparisonValue != null;
    }

    /** hasComparisonValue. */
    public boolean x() {
        return comparisonValue != null;
    }

    /** getMinComparisonValue. */
    public String u() {
        return minComparisonValue;
    }

    /** getMaxComparisonValue. */
    public String t() {
        return maxComparisonValue;
    }

    /** getComparisonValue. */
    public String s() {
        return comparisonValue;
    }
}
