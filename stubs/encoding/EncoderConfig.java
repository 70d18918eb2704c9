// Compile-level stand-in for firebase-encoders' JSON data-encoder configuration (library internals reached only by merged library cases).
package encoding;

import encoders.ObjectEncoder;

import java.util.HashMap;
import java.util.Map;

public class EncoderConfig {
    public Map objectEncoders = new HashMap();
    public Map valueEncoders = new HashMap();
    public ObjectEncoder fallbackEncoder;
    public boolean ignoreNullValues;
}
