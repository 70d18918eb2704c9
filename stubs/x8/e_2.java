// Compile-level stand-in for Guava's BaseEncoding under a shrunk name (library internals reached
// only by merged library cases): the field c is base64(), and c(bytes) encodes.
package x8;

import java.util.Base64;

public final class e_2 {
    public static final e_2 c = new e_2();

    private e_2() {
    }

    public String c(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
