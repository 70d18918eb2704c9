// Compile-level stand-in for firebase-encoders' JSON encoder context over an output stream (library internals reached only by merged library cases).
package jsonenc;

import android.util.JsonWriter;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import encoders.ObjectEncoder;

public class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public JsonEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.jsonWriter = new JsonWriter(new OutputStreamWriter(output, StandardCharsets.UTF_8));
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
