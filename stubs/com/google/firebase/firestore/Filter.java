// Stand-in for Firestore's Filter (not served by any registry): one field condition of a query of the
// local data.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Filter {
    public enum Operator { EQUAL, NOT_EQUAL, LESS_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL,
        IN, NOT_IN, ARRAY_CONTAINS, ARRAY_CONTAINS_ANY }

    final FieldPath field;
    final Operator op;
    final Object value;

    protected Filter(FieldPath field, Operator op, Object value) {
        this.field = field;
        this.op = op;
        this.value = value;
    }

    public static Filter equalTo(String field, Object value) {
        return new Filter(FieldPath.of(field), Operator.EQUAL, value);
    }

    public static Filter equalTo(FieldPath field, Object value) {
        return new Filter(field, Operator.EQUAL, value);
    }

    public static Filter notEqualTo(String field, Object value) {
        return new Filter(FieldPath.of(field), Operator.NOT_EQUAL, value);
    }

    public static Filter lessThan(String field, Object value) {
        return new Filter(FieldPath.of(field), Operator.LESS_THAN, value);
    }

    public static Filter greaterThan(String field, Object value) {
        return new Filter(FieldPath.of(field), Operator.GREATER_THAN, value);
    }

    public static Filter inArray(String field, List<?> values) {
        return new Filter(FieldPath.of(field), Operator.IN, values);
    }

    public static Filter inArray(FieldPath field, List<?> values) {
        return new Filter(field, Operator.IN, values);
    }

    public static Filter arrayContains(String field, Object value) {
        return new Filter(FieldPath.of(field), Operator.ARRAY_CONTAINS, value);
    }

    public static Filter arrayContainsAny(String field, List<?> values) {
        return new Filter(FieldPath.of(field), Operator.ARRAY_CONTAINS_ANY, values);
    }

    public static Filter arrayContainsAny(FieldPath field, List<?> values) {
        return new Filter(field, Operator.ARRAY_CONTAINS_ANY, values);
    }

    /** Whether a document (its id and fields) passes this condition. */
    boolean matches(String docId, Map<String, Object> data) {
        Object actual = Query.fieldValue(docId, data, field);
        switch (op) {
            case EQUAL:
                // A null field never matches here, so equalTo(field, null) finds nothing, while
                // the real filter matches fields set to null.
                return actual != null && Query.compare(actual, value) == 0;
            case NOT_EQUAL:
                return actual != null && Query.compare(actual, value) != 0;
            case LESS_THAN:
                return actual != null && Query.sameKind(actual, value) && Query.compare(actual, value) < 0;
            case LESS_THAN_OR_EQUAL:
                return actual != null && Query.sameKind(actual, value) && Query.compare(actual, value) <= 0;
            case GREATER_THAN:
                return actual != null && Query.sameKind(actual, value) && Query.compare(actual, value) > 0;
            case GREATER_THAN_OR_EQUAL:
                return actual != null && Query.sameKind(actual, value) && Query.compare(actual, value) >= 0;
            case IN:
                return actual != null && containsValue(asList(value), actual);
            case NOT_IN:
                return actual != null && !containsValue(asList(value), actual);
            case ARRAY_CONTAINS:
                return actual instanceof List && containsValue((List<?>) actual, value);
            case ARRAY_CONTAINS_ANY:
                if (!(actual instanceof List)) {
                    return false;
                }
                for (Object wanted : asList(value)) {
                    if (containsValue((List<?>) actual, wanted)) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    private static List<?> asList(Object value) {
        if (value instanceof List) {
            return (List<?>) value;
        }
        List<Object> one = new ArrayList<>();
        one.add(value);
        return one;
    }

    private static boolean containsValue(List<?> list, Object wanted) {
        for (Object item : list) {
            if (item != null && wanted != null && Query.compare(item, wanted) == 0) {
                return true;
            }
        }
        return false;
    }
}
