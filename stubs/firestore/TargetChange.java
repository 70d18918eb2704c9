// Compile-level stand-in for Firestore's TargetChange proto (a listen stream's change of targets) (library internals reached only by merged library cases).
package firestore;

import com.google.protobuf.e0_2;

public class TargetChange extends e0_2 {
    private static final TargetChange DEFAULT_INSTANCE = new TargetChange();

    public static TargetChange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
