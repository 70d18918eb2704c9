// Compile-level stand-in for protobuf-lite's RawMessageInfo (the app's code was shrunk against protobuf's internals, which the served protobuf-javalite does not expose).
package com.google.protobuf;

public final class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
