// Stand-in for Firestore's FieldFilter.Operator under its shrunk name (Firestore is not served).
package ia;

public enum m_2 {
    LESS_THAN, LESS_THAN_OR_EQUAL, EQUAL, NOT_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL, ARRAY_CONTAINS,
    ARRAY_CONTAINS_ANY, IN, NOT_IN
}
