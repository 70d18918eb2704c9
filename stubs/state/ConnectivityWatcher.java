// Compile-level stand-in for gRPC's ConnectivityStateManager (library internals reached only by merged library cases).
package state;

import java.util.ArrayList;

public class ConnectivityWatcher {
    public Object current;
    public ArrayList listeners = new ArrayList();
}
