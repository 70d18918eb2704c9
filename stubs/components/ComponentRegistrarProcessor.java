// Compile-level stand-in for Firebase components' ComponentRegistrarProcessor (library internals reached only by merged library cases).
package components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List processRegistrar(ComponentRegistrar registrar);
}
