// Compile-level stand-in for Firestore's FieldValue sentinel base (library internals reached only by merged library cases).
package values;

public abstract class SentinelValue {
    public abstract String methodName();
}
