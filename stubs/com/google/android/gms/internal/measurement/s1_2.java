// Compile-level stand-in for analytics' string audience-filter proto under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class s1_2 {
    /** Match type: 1 unknown, 2 regexp, 3 begins with, 4 ends with, 5 partial, 6 exact, 7 in list. */
    public Integer matchType;
    public String expression;
    public boolean caseSensitive;
    public final List<String> expressionList = new ArrayList<>();

    /** hasMatchType. */
    public boolean y() {
        return matchType != null;
    }

    /** getMatchType. */
    public int z() {
        return matchType == null ? 1 : matchType;
    }

    /** getExpressionListCount. */
    public int q() {
        return expressionList.size();
    }

    /** hasExpression. */
    public boolean x() {
        return expression != null;
    }

    /** getCaseSensitive. */
    public boolean v() {
        return caseSensitive;
    }

    /** getExpression. */
    public String t() {
        return expression;
    }

    /** getExpressionListList. */
    public List<String> u() {
        return expressionList;
    }
}
