// Compile-level stand-in for firebase-encoders' Encoder interface (library internals reached only by merged library cases).
package encoders;

import java.io.IOException;

public interface BaseEncoder {
    void encode(Object value, Object context) throws IOException;
}
