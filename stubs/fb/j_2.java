// Compile-level stand-in for Firestore's Document proto under its shrunk name (library internals
// reached only by merged library cases): a name, its fields and its update time.
package fb;

import com.google.protobuf.b0_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.z1_2;

import java.util.LinkedHashMap;
import java.util.Map;

import firestore.ValueMessage;

public class j_2 extends e0_2 {
    public String name = "";
    public final Map<String, ValueMessage> fields = new LinkedHashMap<>();
    public z1_2 updateTime = new z1_2();

    /** newBuilder */
    public static b0_2 F() {
        return new b0_2(new j_2());
    }

    /** setName */
    public static void y(j_2 message, String name) {
        // Null is stored here; the generated proto setter throws NullPointerException.
        message.name = name;
    }

    /** getMutableFieldsMap */
    public static Map<String, ValueMessage> z(j_2 message) {
        return message.fields;
    }

    /** setUpdateTime */
    public static void A(j_2 message, z1_2 updateTime) {
        message.updateTime = updateTime;
    }

    /** getName */
    public String D() {
        return name;
    }

    /** getUpdateTime */
    public z1_2 E() {
        return updateTime;
    }

    /** getFieldsMap */
    public Map<String, ValueMessage> C() {
        return fields;
    }
}
