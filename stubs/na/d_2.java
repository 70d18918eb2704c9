// Compile-level stand-in for Firestore's local NoDocument proto under its shrunk name (library internals
// reached only by merged library cases): a document name and its version.
package na;

import com.google.protobuf.b0_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.z1_2;

public class d_2 extends e0_2 {
    public String name = "";
    public z1_2 version = new z1_2();

    /** newBuilder */
    public static b0_2 D() {
        return new b0_2(new d_2());
    }

    /** setName */
    public static void y(d_2 message, String name) {
        message.name = name;
    }

    /** setVersion */
    public static void z(d_2 message, z1_2 version) {
        message.version = version;
    }

    /** getName */
    public String B() {
        return name;
    }

    /** getVersion */
    public z1_2 C() {
        return version;
    }
}
