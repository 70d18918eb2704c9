// Compile-level stand-in for Firestore's admin Index.IndexField.Order proto enum under its shrunk
// name (library internals reached only by merged library cases).
package eb;

public enum c_2 {
    ORDER_UNSPECIFIED, ASCENDING, DESCENDING
}
