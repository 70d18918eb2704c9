// Compile-level stand-in for the Realtime Database's ChildChangeAccumulator under its shrunk name
// (library internals reached only by merged library cases): collects the child events of one update.
package c4;

import java.util.ArrayList;
import java.util.List;

public class a0_2 {
    public final List<v9.c_2> changes = new ArrayList<>();

    public void a(v9.c_2 change) {
        changes.add(change);
    }
}
