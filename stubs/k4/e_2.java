// Compile-level stand-in for an HTTP client's Headers.Builder under its shrunk name (library internals
// reached only by merged library cases): a holds names and values alternately.
package k4;

import java.util.ArrayList;

public class e_2 {
    public final ArrayList<String> a = new ArrayList<>();
}
