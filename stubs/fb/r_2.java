// Compile-level stand-in for Firestore's DocumentTransform.FieldTransform proto under its shrunk name
// (library internals reached only by merged library cases): one transform of one field.
package fb;

import com.google.protobuf.e0_2;

public class r_2 extends e0_2 {
    public String fieldPath = "";
}
