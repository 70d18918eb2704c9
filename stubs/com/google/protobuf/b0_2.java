// Compile-level stand-in for protobuf-lite's GeneratedMessageLite.Builder under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

public class b0_2 {
    /** The message being built. */
    public Object z;

    /** Starts from a fresh instance of the default instance's class (or the instance itself when it has no public no-argument constructor). */
    public b0_2(Object defaultInstance) {
        Object instance = defaultInstance;
        try {
            instance = defaultInstance.getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            instance = defaultInstance;
        }
        this.z = instance;
    }

    /** copyOnWrite: the message stays editable; gives the message. */
    @SuppressWarnings("unchecked")
    public <T> T d() {
        return (T) z;
    }

    /** build. */
    @SuppressWarnings("unchecked")
    public <T> T b() {
        // Later edits change the returned message, unlike protobuf's.
        return (T) z;
    }
}
