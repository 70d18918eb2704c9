// Compile-level stand-in for Firestore's FieldValue.serverTimestamp() sentinel (library internals reached only by merged library cases).
package values;

public class TimestampSentinel extends SentinelValue {
    @Override
    public String methodName() {
        return "FieldValue.serverTimestamp";
    }
}
