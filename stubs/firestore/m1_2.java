// Compile-level stand-in for Firestore's Write proto under its shrunk name (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.b0_2;
import com.google.protobuf.e0_2;

import java.util.ArrayList;
import java.util.List;

public class m1_2 extends e0_2 {
    public final List updateTransforms = new ArrayList();
    public Transform transform;
    public boolean hasUpdateOrSet;

    /** A DocumentTransform: its field transforms. */
    public static class Transform {
        public final List fieldTransforms = new ArrayList();

        public List z() {
            return fieldTransforms;
        }
    }

    /** toBuilder: a builder over a copy of the write. */
    public static b0_2 R(m1_2 write) {
        b0_2 builder = new b0_2(new m1_2());
        m1_2 copy = (m1_2) builder.z;
        copy.updateTransforms.addAll(write.updateTransforms);
        copy.transform = write.transform;
        copy.hasUpdateOrSet = write.hasUpdateOrSet;
        return builder;
    }

    /** addUpdateTransforms. */
    public static void z(m1_2 write, Object fieldTransform) {
        // Null is added here; the real proto throws NullPointerException.
        write.updateTransforms.add(fieldTransform);
    }

    /** hasTransform. */
    public boolean N() {
        return transform != null;
    }

    /** hasUpdate or set. */
    public boolean O() {
        return hasUpdateOrSet;
    }

    /** getTransform. */
    public Transform H() {
        return transform == null ? new Transform() : transform;
    }
}
