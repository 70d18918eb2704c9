// Compile-level stand-in for protobuf-lite's GeneratedMessageLite as the shrunk generated messages use it (their j(MethodToInvoke) is protobuf's dynamicMethod under its shrunk name, which the served protobuf-javalite does not expose).
package com.google.protobuf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite extends e0_2 {
    private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    /** The generated operations, in protobuf's order (the messages switch on the ordinal). */
    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    /** dynamicMethod: runs one generated operation. */
    public abstract Object j(MethodToInvoke method);

    /** A new builder of this message's type. */
    protected final Object createBuilder() {
        return j(MethodToInvoke.NEW_BUILDER);
    }

    public static void registerDefaultInstance(Class<?> type, Object defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * Null until the type registers, while protobuf initialises the class first and throws if none
     * results.
     */
    public static Object getDefaultInstance(Class<?> type) {
        return defaultInstances.get(type);
    }

    /** A parser bound to a message's default instance. */
    public static class DefaultInstanceBasedParser implements Parser {
        public final Object defaultInstance;

        public DefaultInstanceBasedParser(Object defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** Builder of a generated message, starting from its default instance. */
    public static class Builder extends b0_2 {
        public Builder(Object defaultInstance) {
            super(defaultInstance);
        }
    }
}
