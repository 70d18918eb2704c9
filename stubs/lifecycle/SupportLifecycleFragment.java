// Compile-level stand-in for Play services' support lifecycle fragment state (library internals reached only by merged library cases).
package lifecycle;

import android.os.Bundle;

public class SupportLifecycleFragment {
    /** How many lifecycle steps were reached: 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed. */
    public int state;
    public Bundle savedState;
}
