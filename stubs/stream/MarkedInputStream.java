// Compile-level stand-in for Glide's mark-enforcing input stream (library internals reached only by merged library cases).
package stream;

import java.io.FilterInputStream;
import java.io.InputStream;

public class MarkedInputStream extends FilterInputStream {
    public MarkedInputStream(InputStream in) {
        super(in);
    }
}
