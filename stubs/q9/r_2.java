// Compile-level stand-in for the Realtime Database's SyncPoint under its shrunk name (library internals reached only by merged library cases): its views,
// and the complete view when it has one.
package q9;

import java.util.ArrayList;
import java.util.List;

public class r_2 {
    public final List<v9.i_2> views = new ArrayList<>();
    public v9.i_2 completeView;

    /** hasCompleteView */
    public boolean g() {
        return completeView != null;
    }

    /** getCompleteView */
    public v9.i_2 d() {
        return completeView;
    }

    /** getQueryViews */
    public List<v9.i_2> e() {
        return new ArrayList<>(views);
    }
}
