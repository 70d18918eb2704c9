// Compile-level stand-in for Firestore's FieldValue.delete() sentinel (library internals reached only by merged library cases).
package values;

public class DeleteSentinel extends SentinelValue {
    @Override
    public String methodName() {
        return "FieldValue.delete";
    }
}
