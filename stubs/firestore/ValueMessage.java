// Compile-level stand-in for Firestore's Value proto (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.ByteString;
import com.google.protobuf.e0_2;

import geo.LatLngMessage;

public class ValueMessage extends e0_2 {
    public static final int BOOLEAN_VALUE = 1;
    public static final int INTEGER_VALUE = 2;
    public static final int DOUBLE_VALUE = 3;
    public static final int REFERENCE_VALUE = 5;
    public static final int MAP_VALUE = 6;
    public static final int GEO_POINT_VALUE = 8;
    public static final int ARRAY_VALUE = 9;
    public static final int TIMESTAMP_VALUE = 10;
    public static final int NULL_VALUE = 11;
    public static final int STRING_VALUE = 17;
    public static final int BYTES_VALUE = 18;

    /** Field number of the value that is set, 0 when none is. */
    public int valueCase;
    public Object value;

    public static ValueMessageBuilder newBuilder() {
        return new ValueMessageBuilder();
    }

    public void set(int valueCase, Object value) {
        this.valueCase = valueCase;
        this.value = value;
    }

    public static void setNull(ValueMessage message) {
        // This stub leaves the value null, while the generated Value message stores the NullValue
        // enum's number.
        message.set(NULL_VALUE, null);
    }

    public static void setBoolean(ValueMessage message, boolean value) {
        message.set(BOOLEAN_VALUE, value);
    }

    public static void setString(ValueMessage message, String value) {
        message.set(STRING_VALUE, value);
    }

    public static void setReference(ValueMessage message, String value) {
        message.set(REFERENCE_VALUE, value);
    }

    public static void setBytes(ValueMessage message, ByteString value) {
        message.set(BYTES_VALUE, value);
    }

    public static void setGeoPoint(ValueMessage message, LatLngMessage value) {
        message.set(GEO_POINT_VALUE, value);
    }

    /** getMapValue: the map when one is set, else the empty map. */
    public MapMessage Q() {
        return valueCase == MAP_VALUE && value instanceof MapMessage ? (MapMessage) value : MapMessage.getDefaultInstance();
    }
}
