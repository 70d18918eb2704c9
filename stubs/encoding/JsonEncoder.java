// Compile-level stand-in for firebase-encoders' JSON value encoder (library internals reached only by merged library cases).
package encoding;

import android.util.JsonWriter;

import encoders.BaseEncoder;
import encoders.EncodingException;
import encoders.ObjectEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonEncoder {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoder(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoder add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        }
        if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
            return this;
        }
        if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
            return this;
        }
        // Unlike firebase-encoders, valueEncoders is never looked up, and enums, collections, maps
        // and arrays get no built-in handling, so they go to objectEncoders or the fallback.
        BaseEncoder encoder = (BaseEncoder) objectEncoders.get(value.getClass());
        if (encoder == null) {
            encoder = fallbackEncoder;
        }
        if (encoder == null) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        jsonWriter.beginObject();
        encoder.encode(value, this);
        jsonWriter.endObject();
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
