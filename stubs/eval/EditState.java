// Compile-level stand-in for the analytics event evaluator's edit state (library internals reached only by merged library cases).
package eval;

import java.util.ArrayList;
import java.util.List;

public class EditState {
    public Object current;
    public Object original;
    public List created = new ArrayList();
}
