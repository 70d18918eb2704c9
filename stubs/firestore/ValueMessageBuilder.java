// Compile-level stand-in for Firestore's Value.Builder (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.b0_2;
import com.google.protobuf.y1_2;

public class ValueMessageBuilder extends b0_2 {
    public ValueMessageBuilder() {
        super(new ValueMessage());
    }

    private ValueMessage message() {
        return (ValueMessage) z;
    }

    public ValueMessageBuilder setInteger(long value) {
        message().set(ValueMessage.INTEGER_VALUE, value);
        return this;
    }

    public ValueMessageBuilder setDouble(double value) {
        message().set(ValueMessage.DOUBLE_VALUE, value);
        return this;
    }

    public ValueMessageBuilder setTimestamp(y1_2 timestamp) {
        message().set(ValueMessage.TIMESTAMP_VALUE, timestamp.b());
        return this;
    }

    /**
     * This stub stores a null map as it is, while the generated builder's setter throws
     * NullPointerException on null.
     */
    public ValueMessageBuilder setMapValue(MapMessage map) {
        message().set(ValueMessage.MAP_VALUE, map);
        return this;
    }

    public ValueMessageBuilder setMapFromBuilder(MapMessageBuilder map) {
        return setMapValue((MapMessage) map.b());
    }

    public ValueMessageBuilder setArrayFromBuilder(ArrayMessageBuilder array) {
        message().set(ValueMessage.ARRAY_VALUE, array.b());
        return this;
    }
}
